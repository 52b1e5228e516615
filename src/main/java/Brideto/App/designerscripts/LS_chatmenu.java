/*
 * Lays out a chat screen inside chatpanel, whose size is read here but never set. clv and
 * bbcodeview1 share one frame above pnlbottom, and pnlbottom holds lblsend on the right, dwnarrow
 * in line with it and textfield to its left. scaleAll runs first, so every value set after it
 * overrides the scaled size.
 */
package Brideto.App.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_chatmenu {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        views.get("clv").vw.setLeft((int) (0d * scale));
        views.get("clv").vw.setWidth(views.get("chatpanel").vw.getWidth());
        views.get("clv").vw.setTop((int) (0d * scale));
        // Example with chatpanel 1000 high, pnlbottom 100 high and scale 2: the height is
        // 1000-(100+66)=834, while pnlbottom's top is set to 850, which leaves an 8*scale gap.
        views.get("clv").vw.setHeight((int) (views.get("chatpanel").vw.getHeight()-(views.get("pnlbottom").vw.getHeight()+33d * scale)));
        views.get("bbcodeview1").vw.setLeft((int) (0d * scale));
        views.get("bbcodeview1").vw.setWidth(views.get("chatpanel").vw.getWidth());
        views.get("bbcodeview1").vw.setTop((int) (0d * scale));
        views.get("bbcodeview1").vw.setHeight((int) (views.get("chatpanel").vw.getHeight()-(views.get("pnlbottom").vw.getHeight()+33d * scale)));
        views.get("pnlbottom").vw.setLeft((int) (0d * scale));
        views.get("pnlbottom").vw.setWidth(views.get("chatpanel").vw.getWidth());
        views.get("pnlbottom").vw.setTop((int) (views.get("chatpanel").vw.getHeight()-(views.get("pnlbottom").vw.getHeight()+25d * scale)));
        views.get("lblsend").vw.setLeft(views.get("pnlbottom").vw.getWidth()-views.get("lblsend").vw.getWidth());
        views.get("dwnarrow").vw.setLeft(views.get("lblsend").vw.getLeft());
        views.get("dwnarrow").vw.setHeight(views.get("pnlbottom").vw.getHeight()-views.get("lblsend").vw.getHeight());
        views.get("textfield").vw.setLeft((int) (7d * scale));
        // Right edge lands exactly on lblsend's left edge, because 7*scale + (W - lblsend width -
        // 7*scale) = W - lblsend width.
        views.get("textfield").vw.setWidth((int) (views.get("pnlbottom").vw.getWidth()-(views.get("lblsend").vw.getWidth()+7d * scale)));


    }
}

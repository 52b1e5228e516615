/*
 * Arranges a paged table screen in which panel3 fills the layout. tablelab3 and searchbutt3 form a
 * top row, a row of btnfirst3, btnprev3, countlab3, btnnext3 and btnlast3 sits near the bottom,
 * and b4xtable3 fills the space between them. scaleAll runs first and later setters override it.
 * Lines read sizes set earlier, so their order must be kept.
 */
package Brideto.App.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_inventpage {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        views.get("panel3").vw.setLeft((int) (0d * scale));
        views.get("panel3").vw.setWidth((int) (1d * width));
        views.get("panel3").vw.setTop((int) (0d * scale));
        views.get("panel3").vw.setHeight((int) (1d * height-0d*scale));
        views.get("tablelab3").vw.setTop((int) (0d * scale));
        views.get("tablelab3").vw.setLeft((int) (0d * scale));
        // searchbutt3's width is not changed here, so its existing width sets how much space
        // tablelab3 leaves for it at the right end of the row.
        views.get("tablelab3").vw.setWidth((int) (1d * width-views.get("searchbutt3").vw.getWidth()));
        views.get("tablelab3").vw.setHeight((int) (45d * scale));
        views.get("searchbutt3").vw.setLeft(views.get("tablelab3").vw.getLeft()+views.get("tablelab3").vw.getWidth());
        views.get("searchbutt3").vw.setTop(views.get("tablelab3").vw.getTop());
        views.get("searchbutt3").vw.setHeight((int) (45d * scale));
        views.get("b4xtable3").vw.setTop(views.get("tablelab3").vw.getTop()+views.get("tablelab3").vw.getHeight());
        views.get("b4xtable3").vw.setLeft((int) (0d * scale));
        views.get("b4xtable3").vw.setWidth(views.get("panel3").vw.getWidth());
        views.get("btnfirst3").vw.setLeft((int) (10d * scale));
        views.get("btnfirst3").vw.setHeight((int) (45d * scale));
        // With height 800 and scale 1.5, the button height is 67, so the top is
        // (int)(800-(22.5+67))=710.
        views.get("btnfirst3").vw.setTop((int) (1d * height-(15d*scale+views.get("btnfirst3").vw.getHeight())));
        views.get("btnfirst3").vw.setWidth((int) (45d * scale));
        views.get("btnprev3").vw.setLeft((int) (views.get("btnfirst3").vw.getLeft()+views.get("btnfirst3").vw.getWidth()+10d*scale));
        views.get("btnprev3").vw.setTop(views.get("btnfirst3").vw.getTop());
        views.get("btnprev3").vw.setHeight(views.get("btnfirst3").vw.getHeight());
        views.get("btnprev3").vw.setWidth(views.get("btnfirst3").vw.getWidth());
        views.get("btnlast3").vw.setWidth(views.get("btnfirst3").vw.getWidth());
        views.get("btnlast3").vw.setLeft((int) (1d * width-(views.get("btnlast3").vw.getWidth()+10d*scale)));
        views.get("btnlast3").vw.setTop(views.get("btnfirst3").vw.getTop());
        views.get("btnlast3").vw.setHeight(views.get("btnfirst3").vw.getHeight());
        // With width 480 and scale 1.5, btnlast3 starts at 480-(67+15)=398 and btnnext3 at
        // 398-(67+15)=316, and each button sits 15 from its neighbour.
        views.get("btnnext3").vw.setLeft((int) (views.get("btnlast3").vw.getLeft()-(views.get("btnlast3").vw.getWidth()+10d*scale)));
        views.get("btnnext3").vw.setTop(views.get("btnfirst3").vw.getTop());
        views.get("btnnext3").vw.setHeight(views.get("btnfirst3").vw.getHeight());
        views.get("btnnext3").vw.setWidth(views.get("btnfirst3").vw.getWidth());
        views.get("countlab3").vw.setLeft(views.get("btnprev3").vw.getLeft()+views.get("btnprev3").vw.getWidth());
        views.get("countlab3").vw.setTop(views.get("btnfirst3").vw.getTop());
        // Fills the space from btnprev3's right edge to btnnext3's left edge: in the example, 164
        // to 316, so the width is 152.
        views.get("countlab3").vw.setWidth(views.get("btnnext3").vw.getLeft()-views.get("countlab3").vw.getLeft());
        views.get("countlab3").vw.setHeight(views.get("btnfirst3").vw.getHeight());

        // Needs tablelab3's bottom and btnfirst3's height, so it comes last: 800-(67+67+30)=636,
        // so the table ends at 703, 7 above the buttons at 710.
        views.get("b4xtable3").vw.setHeight((int) (views.get("panel3").vw.getHeight()-((views.get("tablelab3").vw.getTop()+views.get("tablelab3").vw.getHeight())+views.get("btnfirst3").vw.getHeight()+20d*scale)));

    }
}

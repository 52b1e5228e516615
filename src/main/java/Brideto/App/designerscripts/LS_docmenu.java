/*
 * Lays out a document summary card in tpanel. The left column stacks tdoc, tdate and ttime at
 * equal size, with tshow1 and tshow2 side by side beneath them. The right column has tname above a
 * two-by-two grid of ttype, tduedate, tposted and tnet, and tnum is pinned near the top right. No
 * scaleAll call is made, and tpanel's width is read but not set. Sizes cascade from earlier lines,
 * so the order matters.
 */
package Brideto.App.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_docmenu {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        views.get("tdoc").vw.setLeft((int) (5d*scale));
        views.get("tdoc").vw.setTop((int) (5d*scale));
        // The left column is 30% of the layout width; tdate and ttime copy it, and the tshow
        // buttons split it.
        views.get("tdoc").vw.setWidth((int) (0.3d*width));
        views.get("tdoc").vw.setHeight((int) (40d*scale));
        views.get("tdate").vw.setLeft(views.get("tdoc").vw.getLeft());
        views.get("tdate").vw.setTop(views.get("tdoc").vw.getTop()+views.get("tdoc").vw.getHeight());
        views.get("tdate").vw.setWidth(views.get("tdoc").vw.getWidth());
        views.get("tdate").vw.setHeight(views.get("tdoc").vw.getHeight());
        views.get("ttime").vw.setLeft(views.get("tdate").vw.getLeft());
        views.get("ttime").vw.setTop(views.get("tdate").vw.getTop()+views.get("tdate").vw.getHeight());
        views.get("ttime").vw.setWidth(views.get("tdate").vw.getWidth());
        views.get("ttime").vw.setHeight(views.get("tdate").vw.getHeight());
        views.get("tshow1").vw.setLeft(views.get("ttime").vw.getLeft());
        views.get("tshow1").vw.setTop(views.get("ttime").vw.getTop()+views.get("ttime").vw.getHeight());
        views.get("tshow1").vw.setWidth((int) (views.get("ttime").vw.getWidth()*0.6d));
        views.get("tshow1").vw.setHeight((int) (50d * scale));
        views.get("tshow2").vw.setLeft((int) (views.get("tshow1").vw.getLeft()+views.get("tshow1").vw.getWidth()+1d*scale));
        views.get("tshow2").vw.setTop(views.get("tshow1").vw.getTop());
        // tshow2 gets 40% of the column minus the 1*scale gap before it, so the pair stays inside
        // the column: 216 wide at scale 2 gives 129 and 84.
        views.get("tshow2").vw.setWidth((int) (views.get("ttime").vw.getWidth()*0.4d-1d*scale));
        views.get("tshow2").vw.setHeight(views.get("tshow1").vw.getHeight());
        // Panel height is tshow2's bottom plus 1% of the layout width: at scale 2 and width 720,
        // it is 250+100+7.2, stored as 357.
        views.get("tpanel").vw.setHeight((int) (views.get("tshow2").vw.getHeight()+views.get("tshow2").vw.getTop()+0.01d*width));
        views.get("tname").vw.setLeft((int) (views.get("tdoc").vw.getLeft()+views.get("tdoc").vw.getWidth()+0.01d*width));
        views.get("tname").vw.setTop(views.get("tdoc").vw.getTop());
        views.get("tname").vw.setWidth(views.get("tpanel").vw.getWidth()-(views.get("tname").vw.getLeft()+views.get("tdoc").vw.getLeft()));
        // Subtracts two tdoc-height rows and twice tdoc's left margin so the 40*scale grid rows
        // fit underneath with that margin at the bottom: 357-(20+160)=177.
        views.get("tname").vw.setHeight((int) (views.get("tpanel").vw.getHeight()-((views.get("tdoc").vw.getLeft()*2d)+(views.get("tdoc").vw.getHeight()*2d))));
        views.get("ttype").vw.setLeft(views.get("tname").vw.getLeft());
        views.get("ttype").vw.setTop(views.get("tname").vw.getTop()+views.get("tname").vw.getHeight());
        views.get("ttype").vw.setWidth((int) (80d*scale));
        views.get("ttype").vw.setHeight((int) (40d*scale));
        views.get("tduedate").vw.setLeft(views.get("ttype").vw.getLeft()+views.get("ttype").vw.getWidth());
        views.get("tduedate").vw.setTop(views.get("ttype").vw.getTop());
        // tduedate takes what remains of tname's width after ttype's fixed 80*scale, so tnet's
        // right edge also lines up under tname.
        views.get("tduedate").vw.setWidth(views.get("tname").vw.getWidth()-views.get("ttype").vw.getWidth());
        views.get("tduedate").vw.setHeight(views.get("ttype").vw.getHeight());
        views.get("tposted").vw.setLeft(views.get("ttype").vw.getLeft());
        views.get("tposted").vw.setWidth(views.get("ttype").vw.getWidth());
        views.get("tposted").vw.setTop(views.get("ttype").vw.getTop()+views.get("ttype").vw.getHeight());
        views.get("tposted").vw.setHeight(views.get("ttype").vw.getHeight());
        views.get("tnet").vw.setLeft(views.get("tduedate").vw.getLeft());
        views.get("tnet").vw.setWidth(views.get("tduedate").vw.getWidth());
        views.get("tnet").vw.setTop(views.get("tduedate").vw.getTop()+views.get("tduedate").vw.getHeight());
        views.get("tnet").vw.setHeight(views.get("tduedate").vw.getHeight());
        // tnum keeps its existing width; its right edge is placed 1*scale short of tpanel's width.
        views.get("tnum").vw.setLeft((int) (views.get("tpanel").vw.getWidth()-(views.get("tnum").vw.getWidth()+1d*scale)));
        views.get("tnum").vw.setTop((int) (1d*scale));

    }
}

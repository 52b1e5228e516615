/*
 * Lays out an item page: all views are first scaled by the designer scale rate, then a full-size
 * container, a header row of a label and a search button, a table under it, and a bottom row of
 * four navigation buttons with a count label between them are placed. Many positions are read from
 * views placed earlier, so the statements must keep this order; the search button's left edge, for
 * example, uses the label's final left and width. Sizes written in dips are multiplied by scale,
 * while fractions of width and height use the given pixel dimensions.
 */
package Brideto.App.designerscripts;

public class LS_itempage {

    public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int width,int height, float scale) {
// The rate is set before scaleAll so that call scales the views with 0.3 rather than any earlier
// rate.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
        views.get("panel2").vw.setLeft((int)(0d*scale));
        views.get("panel2").vw.setWidth((int)(1d*width));
        views.get("panel2").vw.setTop((int)(0d*scale));
        views.get("panel2").vw.setHeight((int)(1d*height-0d*scale));
        views.get("tablelab2").vw.setTop((int)(0*scale));
        views.get("tablelab2").vw.setLeft((int)(0*scale));
        // searchbutt2 keeps its scaled designer width, so the label takes the rest of the row;
        // with width 1080 and a 150-pixel button the label is 930 wide.
        views.get("tablelab2").vw.setWidth(1*width-views.get("searchbutt2").vw.getWidth());
        views.get("tablelab2").vw.setHeight((int)(45d*scale));
        views.get("searchbutt2").vw.setLeft(views.get("tablelab2").vw.getLeft()+views.get("tablelab2").vw.getWidth());
        views.get("searchbutt2").vw.setTop(views.get("tablelab2").vw.getTop());
        views.get("searchbutt2").vw.setHeight((int)(45d*scale));
        views.get("b4xtable2").vw.setTop(views.get("tablelab2").vw.getTop()+views.get("tablelab2").vw.getHeight());
        views.get("b4xtable2").vw.setLeft((int)(0*scale));
        views.get("b4xtable2").vw.setWidth(views.get("panel2").vw.getWidth());
        views.get("btnfirst2").vw.setLeft((int)(10d*scale));
        views.get("btnfirst2").vw.setHeight((int)(45d*scale));
        // The height is set on the line before because this top reads it; with height 800 and
        // scale 2 the row top is 800 - (30 + 90) = 680.
        views.get("btnfirst2").vw.setTop((int)(1*height-(15d*scale+views.get("btnfirst2").vw.getHeight())));
        views.get("btnfirst2").vw.setWidth((int)(45d*scale));
        views.get("btnprev2").vw.setLeft((int)(views.get("btnfirst2").vw.getLeft()+views.get("btnfirst2").vw.getWidth()+10d*scale));
        views.get("btnprev2").vw.setTop(views.get("btnfirst2").vw.getTop());
        views.get("btnprev2").vw.setHeight(views.get("btnfirst2").vw.getHeight());
        views.get("btnprev2").vw.setWidth(views.get("btnfirst2").vw.getWidth());
        views.get("btnlast2").vw.setWidth(views.get("btnfirst2").vw.getWidth());
        // The width is copied first so the right-aligned left edge uses the final button width.
        views.get("btnlast2").vw.setLeft((int)(1*width-(views.get("btnlast2").vw.getWidth()+10d*scale)));
        views.get("btnlast2").vw.setTop(views.get("btnfirst2").vw.getTop());
        views.get("btnlast2").vw.setHeight(views.get("btnfirst2").vw.getHeight());
        views.get("btnnext2").vw.setLeft((int)(views.get("btnlast2").vw.getLeft()-(views.get("btnlast2").vw.getWidth()+10d*scale)));
        views.get("btnnext2").vw.setTop(views.get("btnfirst2").vw.getTop());
        views.get("btnnext2").vw.setHeight(views.get("btnfirst2").vw.getHeight());
        views.get("btnnext2").vw.setWidth(views.get("btnfirst2").vw.getWidth());
        views.get("countlab2").vw.setLeft(views.get("btnprev2").vw.getLeft()+views.get("btnprev2").vw.getWidth());
        views.get("countlab2").vw.setTop(views.get("btnfirst2").vw.getTop());
        // The label spans from the previous button's right edge to the next button's left edge,
        // with no gap on either side.
        views.get("countlab2").vw.setWidth(views.get("btnnext2").vw.getLeft()-views.get("countlab2").vw.getLeft());
        views.get("countlab2").vw.setHeight(views.get("btnfirst2").vw.getHeight());

        // Table fills the space between the header row and the bottom button row
        views.get("b4xtable2").vw.setHeight((int)(views.get("panel2").vw.getHeight()-(views.get("btnfirst2").vw.getHeight()+(views.get("tablelab2").vw.getTop()+views.get("tablelab2").vw.getHeight())+20d*scale)));
    }
}

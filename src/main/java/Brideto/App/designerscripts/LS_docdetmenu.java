/*
 * Lays out a document-detail card in tpaneldet. The left column stacks tdocdet, tpricecode and
 * tgrossamount at equal size, with tshowdet1 and tshowdet2 side by side below them. The right
 * column has titemdesc above a two-by-two grid of tqty, tprice, tdiscount and tnetamount. No
 * scaleAll call is made, and tpaneldet's width is read but never set. Every line reads sizes set
 * by earlier lines, so the order must be kept.
 */
package Brideto.App.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_docdetmenu {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        views.get("tdocdet").vw.setLeft((int) (5d * scale));
        views.get("tdocdet").vw.setTop((int) (5d * scale));
        // The left column takes 30% of the layout width, and each row below copies this width.
        views.get("tdocdet").vw.setWidth((int) (0.3d * width));
        views.get("tdocdet").vw.setHeight((int) (40d * scale));
        views.get("tpricecode").vw.setLeft(views.get("tdocdet").vw.getLeft());
        views.get("tpricecode").vw.setTop(views.get("tdocdet").vw.getTop()+views.get("tdocdet").vw.getHeight());
        views.get("tpricecode").vw.setWidth(views.get("tdocdet").vw.getWidth());
        views.get("tpricecode").vw.setHeight(views.get("tdocdet").vw.getHeight());
        views.get("tgrossamount").vw.setLeft(views.get("tpricecode").vw.getLeft());
        views.get("tgrossamount").vw.setTop(views.get("tpricecode").vw.getTop()+views.get("tpricecode").vw.getHeight());
        views.get("tgrossamount").vw.setWidth(views.get("tpricecode").vw.getWidth());
        views.get("tgrossamount").vw.setHeight(views.get("tpricecode").vw.getHeight());
        views.get("tshowdet1").vw.setLeft(views.get("tgrossamount").vw.getLeft());
        views.get("tshowdet1").vw.setTop(views.get("tgrossamount").vw.getTop()+views.get("tgrossamount").vw.getHeight());
        // tshowdet1 and tshowdet2 split the column 60/40 with a 1*scale gap: with the column 216
        // wide and scale 2, they get 129 and 84, which is 215 with the gap.
        views.get("tshowdet1").vw.setWidth((int) (views.get("tgrossamount").vw.getWidth()*0.6d));
        views.get("tshowdet1").vw.setHeight((int) (50d * scale));
        views.get("tshowdet2").vw.setLeft((int) (views.get("tshowdet1").vw.getLeft()+views.get("tshowdet1").vw.getWidth()+1d*scale));
        views.get("tshowdet2").vw.setTop(views.get("tshowdet1").vw.getTop());
        views.get("tshowdet2").vw.setWidth((int) (views.get("tgrossamount").vw.getWidth()*0.4d-1d*scale));
        views.get("tshowdet2").vw.setHeight(views.get("tshowdet1").vw.getHeight());
        // Panel height ends 1% of the layout width below the show buttons: with scale 2 and width
        // 720, it is 250+100+7.2, stored as 357.
        views.get("tpaneldet").vw.setHeight((int) (views.get("tshowdet2").vw.getHeight()+views.get("tshowdet2").vw.getTop()+0.01d*width));
        views.get("titemdesc").vw.setLeft((int) (views.get("tdocdet").vw.getLeft()+views.get("tdocdet").vw.getWidth()+0.01d*width));
        views.get("titemdesc").vw.setTop(views.get("tdocdet").vw.getTop());
        // Subtracting tdocdet's left margin as well as titemdesc's left gives the right side the
        // same margin as the left.
        views.get("titemdesc").vw.setWidth(views.get("tpaneldet").vw.getWidth()-(views.get("titemdesc").vw.getLeft()+views.get("tdocdet").vw.getLeft()));
        // Reserves two rows of tdocdet's height plus two margins, so the grid fits below:
        // 357-(20+160)=177, tqty starts at 187, and tdiscount ends at 347, 10 above the panel
        // bottom.
        views.get("titemdesc").vw.setHeight((int) (views.get("tpaneldet").vw.getHeight()-((views.get("tdocdet").vw.getLeft()*2d)+(views.get("tdocdet").vw.getHeight()*2d))));
        views.get("tqty").vw.setLeft(views.get("titemdesc").vw.getLeft());
        views.get("tqty").vw.setTop(views.get("titemdesc").vw.getTop()+views.get("titemdesc").vw.getHeight());
        views.get("tqty").vw.setWidth((int) (95d*scale));
        views.get("tqty").vw.setHeight((int) (40d*scale));
        views.get("tprice").vw.setLeft(views.get("tqty").vw.getLeft()+views.get("tqty").vw.getWidth());
        views.get("tprice").vw.setTop(views.get("tqty").vw.getTop());
        // tprice takes the rest of titemdesc's width after tqty's fixed 95*scale, so the grid's
        // right edge lines up with titemdesc's right edge.
        views.get("tprice").vw.setWidth(views.get("titemdesc").vw.getWidth()-views.get("tqty").vw.getWidth());
        views.get("tprice").vw.setHeight(views.get("tqty").vw.getHeight());
        views.get("tdiscount").vw.setLeft(views.get("tqty").vw.getLeft());
        views.get("tdiscount").vw.setWidth(views.get("tqty").vw.getWidth());
        views.get("tdiscount").vw.setTop(views.get("tqty").vw.getTop()+views.get("tqty").vw.getHeight());
        views.get("tdiscount").vw.setHeight(views.get("tqty").vw.getHeight());
        views.get("tnetamount").vw.setLeft(views.get("tprice").vw.getLeft());
        views.get("tnetamount").vw.setWidth(views.get("tprice").vw.getWidth());
        views.get("tnetamount").vw.setTop(views.get("tprice").vw.getTop()+views.get("tprice").vw.getHeight());
        views.get("tnetamount").vw.setHeight(views.get("tprice").vw.getHeight());
    }
}

/*
 * Arranges a paged table screen in which panel1 fills the layout. A title row of tablelab and
 * searchbutt sits at the top, and a row of btnfirst, btnprev, countlab, btnnext and btnlast sits
 * near the bottom. b4xtable1 fills the space between the two rows. scaleAll runs first and later
 * setters override it. Many lines read sizes written by earlier ones, so the order must be kept.
 */
package Brideto.App.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_datapage {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        views.get("panel1").vw.setLeft((int) (0d * scale));
        views.get("panel1").vw.setWidth((int) (1d * width));
        views.get("panel1").vw.setTop((int) (0d * scale));
        views.get("panel1").vw.setHeight((int) (1d * height-0d*scale));
        views.get("tablelab").vw.setTop((int) (0d * scale));
        views.get("tablelab").vw.setLeft((int) (0d * scale));
        // searchbutt's width is never set in this method, so its current width decides how much of
        // the row tablelab leaves for it; searchbutt is then placed at tablelab's right edge.
        views.get("tablelab").vw.setWidth((int) (1d * width-views.get("searchbutt").vw.getWidth()));
        views.get("tablelab").vw.setHeight((int) (45d * scale));
        views.get("searchbutt").vw.setLeft(views.get("tablelab").vw.getLeft()+views.get("tablelab").vw.getWidth());
        views.get("searchbutt").vw.setTop(views.get("tablelab").vw.getTop());
        views.get("searchbutt").vw.setHeight((int) (45d * scale));
        views.get("b4xtable1").vw.setTop(views.get("tablelab").vw.getTop()+views.get("tablelab").vw.getHeight());
        views.get("b4xtable1").vw.setLeft((int) (0d * scale));
        views.get("b4xtable1").vw.setWidth(views.get("panel1").vw.getWidth());
        views.get("btnfirst").vw.setLeft((int) (10d * scale));
        views.get("btnfirst").vw.setHeight((int) (45d * scale));
        // With height 1280 and scale 2, btnfirst is 90 high, so its top is 1280-(30+90)=1160,
        // which leaves a 15*scale margin under the button row.
        views.get("btnfirst").vw.setTop((int) (1d * height-(15d*scale+views.get("btnfirst").vw.getHeight())));
        views.get("btnfirst").vw.setWidth((int) (45d * scale));
        views.get("btnprev").vw.setLeft((int) (views.get("btnfirst").vw.getLeft()+views.get("btnfirst").vw.getWidth()+10d*scale));
        views.get("btnprev").vw.setTop(views.get("btnfirst").vw.getTop());
        views.get("btnprev").vw.setHeight(views.get("btnfirst").vw.getHeight());
        views.get("btnprev").vw.setWidth(views.get("btnfirst").vw.getWidth());
        views.get("btnlast").vw.setWidth(views.get("btnfirst").vw.getWidth());
        views.get("btnlast").vw.setLeft((int) (1d * width-(views.get("btnlast").vw.getWidth()+10d*scale)));
        views.get("btnlast").vw.setTop(views.get("btnfirst").vw.getTop());
        views.get("btnlast").vw.setHeight(views.get("btnfirst").vw.getHeight());
        // Buttons on the right are placed from the right edge, 10*scale apart: with width 720 and
        // scale 2, btnlast starts at 720-(90+20)=610 and btnnext at 610-(90+20)=500, so countlab
        // spans 220 to 500.
        views.get("btnnext").vw.setLeft((int) (views.get("btnlast").vw.getLeft()-(views.get("btnlast").vw.getWidth()+10d*scale)));
        views.get("btnnext").vw.setTop(views.get("btnfirst").vw.getTop());
        views.get("btnnext").vw.setHeight(views.get("btnfirst").vw.getHeight());
        views.get("btnnext").vw.setWidth(views.get("btnfirst").vw.getWidth());
        views.get("countlab").vw.setLeft(views.get("btnprev").vw.getLeft()+views.get("btnprev").vw.getWidth());
        views.get("countlab").vw.setTop(views.get("btnfirst").vw.getTop());
        views.get("countlab").vw.setWidth(views.get("btnnext").vw.getLeft()-views.get("countlab").vw.getLeft());
        views.get("countlab").vw.setHeight(views.get("btnfirst").vw.getHeight());

        // Set last because it needs tablelab's bottom and btnfirst's height: 1280-(90+90+40)=1060,
        // so with top 90 the table ends at 1150, 10 above the buttons at 1160.
        views.get("b4xtable1").vw.setHeight((int) (views.get("panel1").vw.getHeight()-((views.get("tablelab").vw.getTop()+views.get("tablelab").vw.getHeight())+views.get("btnfirst").vw.getHeight()+20d*scale)));

    }
}

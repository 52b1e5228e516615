/*
 * Sizes the table layout for a given height: clvdata takes the full height, pnlsearch copies
 * clvdata's width, and searchfield then copies pnlsearch's width and height, so each step needs
 * the one before it.
 */
package Brideto.App.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_b4xtable {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        views.get("clvdata").vw.setHeight((int) (height * 1d));
        views.get("pnlsearch").vw.setWidth(views.get("clvdata").vw.getWidth());
        views.get("searchfield").vw.setWidth(views.get("pnlsearch").vw.getWidth());
        views.get("searchfield").vw.setHeight(views.get("pnlsearch").vw.getHeight());

    }
}

/*
 * Only applies the 0.3 scale rate and scales all views; no view gets an explicit position or size.
 */
package Brideto.App.designerscripts;

public class LS_splash {

    public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int width,int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
    }
}

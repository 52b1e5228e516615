// Stand-in for the B4A runtime's LayoutBuilder (not served by any registry): the view wrappers that
// designer scripts place and the AutoScale that they call.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper vw;

        public ViewWrapperAndAnchor(View view) {
            vw = new ViewWrapper(view);
        }
    }

    /** Left and top are the margins in the view's FrameLayout parent; width and height in pixels. */
    public static class ViewWrapper {
        private final View view;

        ViewWrapper(View view) {
            this.view = view;
        }

        private ViewGroup.MarginLayoutParams lp() {
            return (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        }

        public int getLeft() { return lp().leftMargin; }
        public int getTop() { return lp().topMargin; }
        public int getWidth() { return lp().width; }
        public int getHeight() { return lp().height; }
        public void setLeft(int value) { lp().leftMargin = value; view.requestLayout(); }
        public void setTop(int value) { lp().topMargin = value; view.requestLayout(); }
        public void setWidth(int value) { lp().width = value; view.requestLayout(); }
        public void setHeight(int value) { lp().height = value; view.requestLayout(); }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** AutoScale: 1 + rate * ((W + H) / ((320 + 480) * density) - 1), the 320 x 480 dip variant's factor. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        for (ViewWrapperAndAnchor v : views.values()) {
            DisplayMetrics dm = v.vw.view.getResources().getDisplayMetrics();
            double scale = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / ((320 + 480) * dm.density) - 1);
            v.vw.setLeft((int) (v.vw.getLeft() * scale));
            v.vw.setTop((int) (v.vw.getTop() * scale));
            v.vw.setWidth((int) (v.vw.getWidth() * scale));
            v.vw.setHeight((int) (v.vw.getHeight() * scale));
        }
    }
}

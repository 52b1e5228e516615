/*
 * Checks that each layout, after inflation and its designer script, places its tagged views at the
 * expected pixel margins and sizes. Each test loads a layout with Example.load at a chosen page
 * size and scale, and then reads views through ViewWrapper. assertPlaced compares left, top, width
 * and height together.
 */
package Brideto.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each layout loaded as the B4A loader does it (Example.load) and placed by its real script. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    private LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views;

    /**
     * Throws NullPointerException for a name that is not a lower-case tag in the loaded layout.
     */
    private LayoutBuilder.ViewWrapper v(String name) {
        return views.get(name).vw;
    }

    private void assertPlaced(String name, int left, int top, int width, int height) {
        LayoutBuilder.ViewWrapper vw = v(name);
        // Comparing the four values as one string makes a failure show the whole placement,
        // labelled with the view's name.
        assertEquals(name, left + "," + top + "," + width + "," + height,
                vw.getLeft() + "," + vw.getTop() + "," + vw.getWidth() + "," + vw.getHeight());
    }

    @Test
    public void datapage() throws Exception {
        // A 1080 x 800 page at scale 2, which is 540 x 400 dp at 320 dpi.
        views = Example.load("datapage", 1080, 800, 2);
        assertPlaced("countlab", 220, 680, 640, 90);
        assertPlaced("b4xtable1", 0, 90, 1080, 580);
        assertPlaced("btnfirst", 20, 680, 90, 90);
        // searchbutt keeps its scaled 50 dp: 100 px * (1 + 0.3 * ((1080 + 800) / (800 * 2) - 1)) = 105
        assertPlaced("searchbutt", 975, 0, 105, 90);
        assertEquals(975, v("tablelab").getWidth());
    }

    @Test
    public void inventpage() throws Exception {
        views = Example.load("inventpage", 1080, 800, 2);
        assertPlaced("countlab3", 220, 680, 640, 90);
        assertPlaced("b4xtable3", 0, 90, 1080, 580);
        assertPlaced("btnlast3", 970, 680, 90, 90);
    }

    @Test
    public void itempage() throws Exception {
        // At scale 1, pixels equal dp, so 45 px here is 45 dp.
        views = Example.load("itempage", 360, 600, 1);
        assertPlaced("btnfirst2", 10, 540, 45, 45);
        assertPlaced("btnnext2", 250, 540, 45, 45);
        assertPlaced("countlab2", 110, 540, 140, 45);
        assertEquals(600 - (45 + 45 + 20), v("b4xtable2").getHeight());
    }

    @Test
    public void chatmenu() throws Exception {
        // 960 + 640 = 800 dip at scale 2, so scaleAll keeps chatpanel at 800 px and pnlbottom at 60.
        views = Example.load("chatmenu", 960, 640, 2);
        assertPlaced("clv", 0, 0, 960, 674);
        assertPlaced("bbcodeview1", 0, 0, 960, 674);
        assertPlaced("pnlbottom", 0, 690, 960, 60);
        assertEquals(860, v("lblsend").getLeft());
        assertEquals(60 - 30, v("dwnarrow").getHeight());
        assertPlaced("textfield", 14, 0, 960 - (100 + 14), 60);
    }

    @Test
    public void docmenu() throws Exception {
        views = Example.load("docmenu", 1000, 800, 2);
        // tname's height is derived from the panel's 360: 360 - (20 + 160) = 180.
        assertEquals(360, v("tpanel").getHeight());
        assertPlaced("tname", 320, 10, 670, 360 - (20 + 160));
        assertPlaced("tshow2", 10 + 180 + 2, 250, 118, 100);
        assertPlaced("tnet", 480, 270, 510, 80);
        // tnum's left of 918 puts its right edge 2 px inside the 1000 px page.
        assertPlaced("tnum", 1000 - (80 + 2), 2, 80, 40);
    }

    @Test
    public void docdetmenu() throws Exception {
        views = Example.load("docdetmenu", 1000, 800, 2);
        assertEquals(360, v("tpaneldet").getHeight());
        assertPlaced("titemdesc", 320, 10, 670, 180);
        assertPlaced("tnetamount", 510, 270, 480, 80);
    }

    @Test
    public void mainpage() throws Exception {
        views = Example.load("mainpage", 1080, 800, 2);
        assertEquals(640, v("clv2").getHeight());
        assertEquals(630, v("clvrep").getHeight());
        // These panels are sized from their last child's bottom edge plus a gap, so the check is
        // relative, not absolute.
        assertEquals(v("autocheck").getTop() + v("autocheck").getHeight() + 10, v("passpanel").getHeight());
        assertEquals(v("seriallabel").getTop() + v("seriallabel").getHeight() + 10, v("serialpanel").getHeight());
        assertEquals(v("passbutt2").getTop() + v("passbutt2").getHeight() + 10, v("passpanel2").getHeight());
        assertEquals(v("progressbara").getTop() + v("progressbara").getHeight() + 20, v("progresspanel").getHeight());
        assertEquals(v("wobblemenu1").getTop() + v("wobblemenu1").getHeight(), 800);
        assertEquals(v("fonallow").getWidth() / 2, v("fonallow").getHeight());
    }

    @Test
    public void b4xtable() throws Exception {
        views = Example.load("b4xtable", 1080, 800, 2);
        assertEquals(800, v("clvdata").getHeight());
        assertEquals(600, v("pnlsearch").getWidth());
        assertPlaced("searchfield", 0, 0, 600, 100);
    }

    @Test
    public void searchtemplateAndSplashHaveNoNamedViews() throws Exception {
        // An empty map means that no view in these layouts carries a tag, since addTagged only
        // records tagged views.
        assertTrue(Example.load("searchtemplate", 1080, 800, 2).isEmpty());
        assertTrue(Example.load("splash", 1080, 800, 2).isEmpty());
    }
}

/*
 * Positions and sizes a fixed set of named views for one screen layout, using arithmetic on the
 * available width and height and on a scale factor applied to fixed design constants. A single
 * static method does the work. It first lets LayoutBuilder scale the views, then sets each
 * coordinate in a fixed order. Many later values are read back from views placed earlier, so the
 * order of the statements is part of the layout. Every lookup assumes the name exists in the map;
 * a missing key makes get return null and the next call throws NullPointerException.
 */
package Brideto.App.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_mainpage {

	/**
	 * Lays out the views in the map, which is keyed by the view names used below; width and height
	 * are the area to fill in pixels, and constants such as 40.0 are multiplied by scale. Every
	 * (int) cast truncates, so sizes read back through the getters are the truncated values.
	 * Dimensions this method never sets, such as the height of wobblemenu1 or the width of
	 * versebutt, keep whatever they hold after scaleAll.
	 */
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// The scale rate must be set before scaleAll runs, because scaleAll applies that rate to
		// the views' existing dimensions. Every explicit setLeft, setTop, setWidth or setHeight
		// below then overrides the scaled value.
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		views.get("wobblemenu1").vw.setLeft((int)(0*scale));
		views.get("wobblemenu1").vw.setWidth((int)(1*width));
		// Sets the top to the height minus the view's own height, so wobblemenu1 sits flush with
		// the bottom edge. That height is not set here and comes from scaleAll.
		views.get("wobblemenu1").vw.setTop((int)(1*height-views.get("wobblemenu1").vw.getHeight()));
		views.get("headlabel").vw.setLeft((int)(0*scale));
		views.get("headlabel").vw.setTop((int)(0*scale));
		views.get("headlabel").vw.setWidth((int)(1*width));
		views.get("headlabel").vw.setHeight((int)(40.0*scale));
		// The left edge depends on headlabel's height, which was just set to 40*scale, so headtext
		// starts at 45*scale. With scale 2 that is 90 pixels.
		views.get("headtext").vw.setLeft((int)((views.get("headlabel").vw.getHeight())+5.0*scale));
		views.get("headtext").vw.setTop((int)(0*scale));
		// optionlabel is only positioned further down, so this reads its left and width as they
		// stand at this point. Moving that block above this line changes headtext's width.
		views.get("headtext").vw.setWidth((int)(1*width-((views.get("optionlabel").vw.getLeft()+views.get("optionlabel").vw.getWidth())+2.0*scale+20.0*scale)));
		views.get("headtext").vw.setHeight((int)(views.get("headlabel").vw.getHeight()));
		views.get("headbutt").vw.setTop((int)(0*scale));
		views.get("headbutt").vw.setWidth((int)(views.get("headlabel").vw.getHeight()));
		views.get("headbutt").vw.setHeight((int)(views.get("headlabel").vw.getHeight()));
		// headbutt is a square with sides equal to headlabel's height, placed 10*scale from the
		// right edge. With width 720 and scale 2 it is 80 pixels wide and its left edge is
		// 720-(80+20)=620.
		views.get("headbutt").vw.setLeft((int)(1*width-(views.get("headbutt").vw.getWidth()+10.0*scale)));
		views.get("addbutt").vw.setTop((int)(views.get("headbutt").vw.getTop()+2.0*scale));
		views.get("addbutt").vw.setWidth((int)(views.get("headbutt").vw.getWidth()));
		views.get("addbutt").vw.setHeight((int)(views.get("headbutt").vw.getHeight()));
		// addbutt sits just left of headbutt with a 2*scale gap and is shifted down by 2*scale.
		// With the numbers above its left edge is 620-(80+4)=536.
		views.get("addbutt").vw.setLeft((int)(views.get("headbutt").vw.getLeft()-(views.get("addbutt").vw.getWidth()+2.0*scale)));
		views.get("docheadpanel").vw.setLeft((int)(0*scale));
		// docheadpanel begins at the bottom of headlabel, which is 40*scale down the screen.
		views.get("docheadpanel").vw.setTop((int)(views.get("headlabel").vw.getTop()+views.get("headlabel").vw.getHeight()));
		views.get("docheadpanel").vw.setWidth((int)(1*width));
		views.get("docheadpanel").vw.setHeight((int)(50.0*scale));
		views.get("docbutt").vw.setWidth((int)(40.0*scale));
		views.get("docbutt").vw.setHeight((int)(35.0*scale));
		views.get("docbutt").vw.setLeft((int)(views.get("docheadpanel").vw.getWidth()-(views.get("docbutt").vw.getWidth()+7.5*scale)));
		// With a 35*scale button inside a 50*scale panel, a top of 7.5*scale leaves equal margins
		// above and below: (50-35)/2=7.5.
		views.get("docbutt").vw.setTop((int)(7.5*scale));
		views.get("headimageview").vw.setLeft((int)(10.0*scale));
		views.get("headimageview").vw.setTop((int)(5.0*scale));
		// The side is the panel height minus 10*scale, which is 40*scale. With the 5*scale top
		// this leaves 5*scale above and below, and the next line makes the view square.
		views.get("headimageview").vw.setWidth((int)(views.get("docheadpanel").vw.getHeight()-10.0*scale));
		views.get("headimageview").vw.setHeight((int)(views.get("headimageview").vw.getWidth()));
		views.get("headlabel1").vw.setLeft((int)(views.get("headimageview").vw.getLeft()+views.get("headimageview").vw.getWidth()+13.0*scale));
		views.get("headlabel1").vw.setTop((int)(views.get("headimageview").vw.getTop()+2.0*scale));
		// The width leaves room for the image, an 18*scale gap, docbutt and 14*scale more. The
		// left edge is (10+40+13)*scale=63*scale and the width is W-122*scale, where W is the
		// panel width. The right edge is therefore W-59*scale, which is 11.5*scale left of docbutt
		// at W-47.5*scale.
		views.get("headlabel1").vw.setWidth((int)(views.get("docheadpanel").vw.getWidth()-((views.get("headimageview").vw.getLeft()+views.get("headimageview").vw.getWidth())+18.0*scale+views.get("docbutt").vw.getWidth()+14.0*scale)));
		views.get("headlabel1").vw.setHeight((int)(28.0*scale));
		views.get("headlabel2").vw.setLeft((int)(views.get("headlabel1").vw.getLeft()));
		views.get("headlabel2").vw.setWidth((int)(views.get("headlabel1").vw.getWidth()));
		// headlabel2 starts 7*scale above the bottom of headlabel1, so the two labels overlap: its
		// top is headlabel1's top plus 21*scale.
		views.get("headlabel2").vw.setTop((int)(views.get("headlabel1").vw.getTop()+views.get("headlabel1").vw.getHeight()-7.0*scale));
		views.get("headlabel2").vw.setHeight((int)(22.0*scale));
		views.get("clv1").vw.setLeft((int)(0*scale));
		views.get("clv1").vw.setWidth((int)(1*width));
		// The top uses headlabel's height alone rather than its top plus height. This is the same
		// value only because headlabel's top is 0.
		views.get("clv1").vw.setTop((int)(views.get("headlabel").vw.getHeight()));
		// clv1 fills the area from under headlabel to the bottom of the screen. clv8 uses the same
		// numbers.
		views.get("clv1").vw.setHeight((int)(1*height-views.get("headlabel").vw.getHeight()));
		views.get("clv2").vw.setLeft((int)(0*scale));
		views.get("clv2").vw.setWidth((int)(1*width));
		views.get("clv2").vw.setTop((int)(views.get("headlabel").vw.getHeight()));
		// Here the height is reduced by headlabel's height twice, so the view ends 40*scale above
		// the screen bottom. clv4 uses the same formula.
		views.get("clv2").vw.setHeight((int)(1*height-views.get("headlabel").vw.getHeight()-views.get("headlabel").vw.getHeight()));
		views.get("clvrep").vw.setLeft((int)(0*scale));
		views.get("clvrep").vw.setWidth((int)(1*width));
		views.get("clvrep").vw.setTop((int)(views.get("headlabel").vw.getHeight()));
		// clvrep, clvchat, clv33 and clvtrace share this formula, which takes a further 5*scale
		// off the clv2 height.
		views.get("clvrep").vw.setHeight((int)(1*height-(views.get("headlabel").vw.getHeight()+5.0*scale)-views.get("headlabel").vw.getHeight()));
		views.get("clvchat").vw.setLeft((int)(0*scale));
		views.get("clvchat").vw.setWidth((int)(1*width));
		views.get("clvchat").vw.setTop((int)(views.get("headlabel").vw.getHeight()));
		views.get("clvchat").vw.setHeight((int)(1*height-(views.get("headlabel").vw.getHeight()+5.0*scale)-views.get("headlabel").vw.getHeight()));
		views.get("clv33").vw.setLeft((int)(0*scale));
		views.get("clv33").vw.setWidth((int)(1*width));
		views.get("clv33").vw.setTop((int)(views.get("headlabel").vw.getHeight()));
		views.get("clv33").vw.setHeight((int)(1*height-(views.get("headlabel").vw.getHeight()+5.0*scale)-views.get("headlabel").vw.getHeight()));
		views.get("clvtrace").vw.setLeft((int)(0*scale));
		views.get("clvtrace").vw.setWidth((int)(1*width));
		views.get("clvtrace").vw.setTop((int)(views.get("headlabel").vw.getHeight()));
		views.get("clvtrace").vw.setHeight((int)(1*height-(views.get("headlabel").vw.getHeight()+5.0*scale)-views.get("headlabel").vw.getHeight()));
		views.get("clv4").vw.setLeft((int)(0*scale));
		views.get("clv4").vw.setWidth((int)(1*width));
		views.get("clv4").vw.setTop((int)(views.get("headlabel").vw.getHeight()));
		views.get("clv4").vw.setHeight((int)(1*height-views.get("headlabel").vw.getHeight()-views.get("headlabel").vw.getHeight()));
		views.get("clv5").vw.setLeft((int)(0*scale));
		views.get("clv5").vw.setWidth((int)(1*width));
		// clv5, clv6, clv7, clvmem and clv9 start below both headlabel and docheadpanel, at
		// 90*scale, and run to the bottom of the screen.
		views.get("clv5").vw.setTop((int)(views.get("headlabel").vw.getHeight()+views.get("docheadpanel").vw.getHeight()));
		views.get("clv5").vw.setHeight((int)(1*height-(views.get("headlabel").vw.getHeight()+views.get("docheadpanel").vw.getHeight())));
		views.get("clv6").vw.setLeft((int)(0*scale));
		views.get("clv6").vw.setWidth((int)(1*width));
		views.get("clv6").vw.setTop((int)(views.get("headlabel").vw.getHeight()+views.get("docheadpanel").vw.getHeight()));
		views.get("clv6").vw.setHeight((int)(1*height-(views.get("headlabel").vw.getHeight()+views.get("docheadpanel").vw.getHeight())));
		views.get("clv7").vw.setLeft((int)(0*scale));
		views.get("clv7").vw.setWidth((int)(1*width));
		views.get("clv7").vw.setTop((int)(views.get("headlabel").vw.getHeight()+views.get("docheadpanel").vw.getHeight()));
		views.get("clv7").vw.setHeight((int)(1*height-(views.get("headlabel").vw.getHeight()+views.get("docheadpanel").vw.getHeight())));
		views.get("clvmem").vw.setLeft((int)(0*scale));
		views.get("clvmem").vw.setWidth((int)(1*width));
		views.get("clvmem").vw.setTop((int)(views.get("headlabel").vw.getHeight()+views.get("docheadpanel").vw.getHeight()));
		views.get("clvmem").vw.setHeight((int)(1*height-(views.get("headlabel").vw.getHeight()+views.get("docheadpanel").vw.getHeight())));
		views.get("clv8").vw.setLeft((int)(0*scale));
		views.get("clv8").vw.setWidth((int)(1*width));
		views.get("clv8").vw.setTop((int)(views.get("headlabel").vw.getHeight()));
		views.get("clv8").vw.setHeight((int)(1*height-views.get("headlabel").vw.getHeight()));
		views.get("clv9").vw.setLeft((int)(0*scale));
		views.get("clv9").vw.setWidth((int)(1*width));
		views.get("clv9").vw.setTop((int)(views.get("headlabel").vw.getHeight()+views.get("docheadpanel").vw.getHeight()));
		views.get("clv9").vw.setHeight((int)(1*height-(views.get("headlabel").vw.getHeight()+views.get("docheadpanel").vw.getHeight())));
		views.get("webpanel").vw.setLeft((int)(0*scale));
		views.get("webpanel").vw.setWidth((int)(1*width));
		views.get("webpanel").vw.setTop((int)(views.get("headlabel").vw.getHeight()));
		// webpanel's height leaves out the header and wobblemenu1, so it ends where wobblemenu1
		// begins.
		views.get("webpanel").vw.setHeight((int)(1*height-views.get("wobblemenu1").vw.getHeight()-views.get("headlabel").vw.getHeight()));
		// websiteview and facebookview are given webpanel's width and height at position 0,0, so
		// both take webpanel's full size.
		views.get("websiteview").vw.setLeft((int)(0*scale));
		views.get("websiteview").vw.setWidth((int)(views.get("webpanel").vw.getWidth()));
		views.get("websiteview").vw.setTop((int)(0*scale));
		views.get("websiteview").vw.setHeight((int)(views.get("webpanel").vw.getHeight()));
		views.get("facebookview").vw.setLeft((int)(0*scale));
		views.get("facebookview").vw.setWidth((int)(views.get("webpanel").vw.getWidth()));
		views.get("facebookview").vw.setTop((int)(0*scale));
		views.get("facebookview").vw.setHeight((int)(views.get("webpanel").vw.getHeight()));
		// passpanel takes the middle 80% of the width, with a 10% margin on each side. Its height
		// and top are set only after its contents have been laid out.
		views.get("passpanel").vw.setLeft((int)(0.1*width));
		views.get("passpanel").vw.setWidth((int)(0.8*width));
		views.get("versionlab").vw.setTop((int)(5.0*scale));
		// versebutt's width is read here before versebutt is positioned. Only its left and top are
		// set later, so that width is the one left by scaleAll.
		views.get("versionlab").vw.setLeft((int)(5.0*scale+views.get("versebutt").vw.getWidth()));
		views.get("versionlab").vw.setWidth((int)(views.get("passpanel").vw.getWidth()-(views.get("versebutt").vw.getWidth()+10.0*scale)));
		views.get("versebutt").vw.setLeft((int)(5.0*scale));
		views.get("versebutt").vw.setTop((int)(views.get("versionlab").vw.getTop()));
		views.get("username").vw.setTop((int)(views.get("versionlab").vw.getTop()+views.get("versionlab").vw.getHeight()+4.0*scale));
		views.get("username").vw.setWidth((int)(views.get("versionlab").vw.getWidth()+views.get("versebutt").vw.getWidth()));
		views.get("username").vw.setLeft((int)(views.get("versebutt").vw.getLeft()));
		// eyelab's top is set first and its left only after password's width is known. password's
		// width depends on eyelab's width, so eyelab must be placed to the right of the finished
		// password field.
		views.get("eyelab").vw.setTop((int)(views.get("username").vw.getTop()+views.get("username").vw.getHeight()+5.0*scale));
		views.get("password").vw.setTop((int)(views.get("username").vw.getTop()+views.get("username").vw.getHeight()+4.0*scale));
		views.get("password").vw.setWidth((int)(views.get("username").vw.getWidth()-(views.get("eyelab").vw.getWidth()+1.0*scale)));
		views.get("password").vw.setLeft((int)(views.get("username").vw.getLeft()));
		views.get("eyelab").vw.setLeft((int)(views.get("password").vw.getLeft()+views.get("password").vw.getWidth()));
		views.get("passbutt").vw.setTop((int)(views.get("password").vw.getTop()+views.get("password").vw.getHeight()+4.0*scale));
		views.get("passbutt").vw.setWidth((int)(views.get("username").vw.getWidth()));
		views.get("passbutt").vw.setLeft((int)(views.get("password").vw.getLeft()));
		views.get("fonallow").vw.setTop((int)(views.get("passbutt").vw.getTop()+views.get("passbutt").vw.getHeight()+4.0*scale));
		views.get("fonallow").vw.setWidth((int)(views.get("passbutt").vw.getWidth()));
		// fonallow's height is half its width, which keeps a 2:1 shape.
		views.get("fonallow").vw.setHeight((int)(views.get("fonallow").vw.getWidth()/2.0));
		views.get("fonallow").vw.setLeft((int)(views.get("passbutt").vw.getLeft()));
		views.get("passcheck").vw.setTop((int)(views.get("fonallow").vw.getTop()+views.get("fonallow").vw.getHeight()+4.0*scale));
		// passcheck is inset by 10*scale on each side of fonallow, and autocheck copies that
		// inset.
		views.get("passcheck").vw.setWidth((int)(views.get("fonallow").vw.getWidth()-20.0*scale));
		views.get("passcheck").vw.setLeft((int)(views.get("fonallow").vw.getLeft()+10.0*scale));
		views.get("autocheck").vw.setTop((int)(views.get("passcheck").vw.getTop()+views.get("passcheck").vw.getHeight()+1.0*scale));
		views.get("autocheck").vw.setWidth((int)(views.get("passcheck").vw.getWidth()));
		views.get("autocheck").vw.setLeft((int)(views.get("passcheck").vw.getLeft()));
		// The panel height is the bottom of its last child, autocheck, plus 5*scale. This must
		// come after every child has been placed.
		views.get("passpanel").vw.setHeight((int)(views.get("autocheck").vw.getTop()+views.get("autocheck").vw.getHeight()+5.0*scale));
		// The gap between headlabel and the panel equals the panel's 10% side margin.
		views.get("passpanel").vw.setTop((int)(views.get("headlabel").vw.getTop()+views.get("headlabel").vw.getHeight()+0.1*width));
		views.get("headerpic").vw.setLeft((int)(0.08*width));
		// headerpic starts below passpanel with a gap equal to passpanel's left margin minus
		// 2*scale. With width 720 and scale 2 the margin is 72 and the gap is 68 pixels.
		views.get("headerpic").vw.setTop((int)(views.get("passpanel").vw.getTop()+views.get("passpanel").vw.getHeight()+views.get("passpanel").vw.getLeft()-2.0*scale));
		views.get("headerpic").vw.setWidth((int)(0.84*width));
		views.get("headerpic").vw.setHeight((int)(90.0*scale));
		// optionlabel is square and sized from headlabel's height. Its width is set only here,
		// after headtext has already used it.
		views.get("optionlabel").vw.setLeft((int)(0*scale));
		views.get("optionlabel").vw.setTop((int)(0*scale));
		views.get("optionlabel").vw.setWidth((int)(views.get("headlabel").vw.getHeight()));
		views.get("optionlabel").vw.setHeight((int)(views.get("headlabel").vw.getHeight()));
		views.get("serialpanel").vw.setLeft((int)(0.1*width));
		views.get("serialpanel").vw.setWidth((int)(0.8*width));
		views.get("serialtext").vw.setTop((int)(5.0*scale));
		views.get("serialtext").vw.setWidth((int)(views.get("serialpanel").vw.getWidth()-10.0*scale));
		views.get("serialtext").vw.setLeft((int)(5.0*scale));
		views.get("serialbutt").vw.setTop((int)(views.get("serialtext").vw.getTop()+views.get("serialtext").vw.getHeight()+4.0*scale));
		views.get("serialbutt").vw.setWidth((int)(views.get("serialtext").vw.getWidth()));
		views.get("serialbutt").vw.setLeft((int)(views.get("serialtext").vw.getLeft()));
		views.get("seriallabel").vw.setTop((int)(views.get("serialbutt").vw.getTop()+views.get("serialbutt").vw.getHeight()+4.0*scale));
		views.get("seriallabel").vw.setWidth((int)(views.get("serialbutt").vw.getWidth()));
		views.get("seriallabel").vw.setLeft((int)(views.get("serialbutt").vw.getLeft()));
		// serialpanel follows the passpanel pattern. The children are stacked with 4*scale gaps,
		// then the panel height is taken from the last child's bottom and the panel top is set 10%
		// of the width below the header.
		views.get("serialpanel").vw.setHeight((int)(views.get("seriallabel").vw.getTop()+views.get("seriallabel").vw.getHeight()+5.0*scale));
		views.get("serialpanel").vw.setTop((int)(views.get("headlabel").vw.getTop()+views.get("headlabel").vw.getHeight()+0.1*width));
		views.get("passpanel2").vw.setLeft((int)(0.1*width));
		views.get("passpanel2").vw.setWidth((int)(0.8*width));
		views.get("versionlab2").vw.setTop((int)(5.0*scale));
		views.get("versionlab2").vw.setLeft((int)(5.0*scale));
		views.get("versionlab2").vw.setWidth((int)(views.get("passpanel2").vw.getWidth()-10.0*scale));
		// As with eyelab, eyelab2 gets its top here and its left only after passtext1's width,
		// which depends on eyelab2's width, is known.
		views.get("eyelab2").vw.setTop((int)(views.get("versionlab2").vw.getTop()+views.get("versionlab2").vw.getHeight()+5.0*scale));
		views.get("passtext1").vw.setTop((int)(views.get("versionlab2").vw.getTop()+views.get("versionlab2").vw.getHeight()+4.0*scale));
		views.get("passtext1").vw.setWidth((int)(views.get("versionlab2").vw.getWidth()-(views.get("eyelab2").vw.getWidth()+1.0*scale)));
		views.get("passtext1").vw.setLeft((int)(views.get("versionlab2").vw.getLeft()));
		views.get("eyelab2").vw.setLeft((int)(views.get("passtext1").vw.getLeft()+views.get("passtext1").vw.getWidth()));
		views.get("passtext2").vw.setTop((int)(views.get("passtext1").vw.getTop()+views.get("passtext1").vw.getHeight()+4.0*scale));
		views.get("passtext2").vw.setWidth((int)(views.get("versionlab2").vw.getWidth()));
		views.get("passtext2").vw.setLeft((int)(views.get("passtext1").vw.getLeft()));
		views.get("passtext3").vw.setTop((int)(views.get("passtext2").vw.getTop()+views.get("passtext2").vw.getHeight()+4.0*scale));
		views.get("passtext3").vw.setWidth((int)(views.get("passtext2").vw.getWidth()));
		views.get("passtext3").vw.setLeft((int)(views.get("passtext2").vw.getLeft()));
		views.get("passbutt2").vw.setTop((int)(views.get("passtext3").vw.getTop()+views.get("passtext3").vw.getHeight()+4.0*scale));
		views.get("passbutt2").vw.setWidth((int)(views.get("passtext3").vw.getWidth()));
		views.get("passbutt2").vw.setLeft((int)(views.get("passtext3").vw.getLeft()));
		// The panel height comes from passbutt2's bottom plus 5*scale, so this must come after all
		// four fields are placed.
		views.get("passpanel2").vw.setHeight((int)(views.get("passbutt2").vw.getTop()+views.get("passbutt2").vw.getHeight()+5.0*scale));
		views.get("passpanel2").vw.setTop((int)(views.get("headlabel").vw.getTop()+views.get("headlabel").vw.getHeight()+0.1*width));
		// progresspanel covers 90% of the width with a 5% margin on each side, and its children
		// are stacked with no gaps until progressbara.
		views.get("progresspanel").vw.setLeft((int)(0.05*width));
		views.get("progresspanel").vw.setWidth((int)(0.9*width));
		views.get("progresslabst").vw.setTop((int)(5.0*scale));
		views.get("progresslabst").vw.setWidth((int)(views.get("progresspanel").vw.getWidth()-10.0*scale));
		views.get("progresslabst").vw.setLeft((int)(5.0*scale));
		views.get("progresslabst").vw.setHeight((int)(55.0*scale));
		views.get("progressmess").vw.setTop((int)(views.get("progresslabst").vw.getTop()+views.get("progresslabst").vw.getHeight()));
		views.get("progressmess").vw.setWidth((int)(views.get("progresslabst").vw.getWidth()));
		views.get("progressmess").vw.setLeft((int)(views.get("progresslabst").vw.getLeft()));
		views.get("progressmess").vw.setHeight((int)(89.0*scale));
		views.get("progressb4xload").vw.setTop((int)(views.get("progressmess").vw.getTop()+views.get("progressmess").vw.getHeight()));
		views.get("progressb4xload").vw.setWidth((int)(views.get("progressmess").vw.getWidth()));
		views.get("progressb4xload").vw.setLeft((int)(views.get("progressmess").vw.getLeft()));
		views.get("progressb4xload").vw.setHeight((int)(150.0*scale));
		views.get("progressbutt").vw.setTop((int)(views.get("progressb4xload").vw.getTop()+views.get("progressb4xload").vw.getHeight()));
		// The button takes 47% of the panel width, with its right edge 15*scale inside the panel's
		// right edge.
		views.get("progressbutt").vw.setWidth((int)(views.get("progresspanel").vw.getWidth()*0.47));
		views.get("progressbutt").vw.setHeight((int)(38.0*scale));
		views.get("progressbutt").vw.setLeft((int)(views.get("progresspanel").vw.getWidth()-(views.get("progressbutt").vw.getWidth()+15.0*scale)));
		views.get("progressbara").vw.setLeft((int)(views.get("progressb4xload").vw.getLeft()));
		views.get("progressbara").vw.setWidth((int)(views.get("progressb4xload").vw.getWidth()));
		views.get("progressbara").vw.setHeight((int)(25.0*scale));
		views.get("progressbara").vw.setTop((int)(views.get("progressbutt").vw.getTop()+views.get("progressbutt").vw.getHeight()+5.0*scale));
		// The tops in scale units work out as progresslabst 5, progressmess 60, progressb4xload
		// 149, progressbutt 299 and progressbara 342. The panel height is therefore
		// 342+25+10=377*scale, apart from truncation.
		views.get("progresspanel").vw.setHeight((int)(views.get("progressbara").vw.getTop()+views.get("progressbara").vw.getHeight()+10.0*scale));
		// The panel is centered vertically and then raised by 35*scale. With height 1280, scale 1
		// and a panel height of 377, the top is 640-(188.5+35)=416.
		views.get("progresspanel").vw.setTop((int)(1*height/2.0-(views.get("progresspanel").vw.getHeight()/2.0+35.0*scale)));
		views.get("newversionpanel").vw.setLeft((int)(10.0*scale));
		views.get("newversionpanel").vw.setTop((int)(views.get("headlabel").vw.getTop()+views.get("headlabel").vw.getHeight()+10.0*scale));
		views.get("newversionpanel").vw.setWidth((int)(1*width-20.0*scale));
		// The top is headlabel's bottom plus 10*scale, and the height subtracts the header,
		// wobblemenu1 and 17*scale. The panel's bottom therefore ends 7*scale above the top of
		// wobblemenu1.
		views.get("newversionpanel").vw.setHeight((int)(1*height-((views.get("headlabel").vw.getTop()+views.get("wobblemenu1").vw.getHeight())+views.get("headlabel").vw.getHeight()+17.0*scale)));
		// newversionbutt sits 30*scale above the panel's bottom and keeps the height given by
		// scaleAll. Its top must be set before newversionlabel's height, which is computed from
		// it.
		views.get("newversionbutt").vw.setTop((int)(views.get("newversionpanel").vw.getHeight()-(views.get("newversionbutt").vw.getHeight()+30.0*scale)));
		views.get("newversionbutt").vw.setLeft((int)(15.0*scale));
		views.get("newversionbutt").vw.setWidth((int)(views.get("newversionpanel").vw.getWidth()-30.0*scale));
		views.get("newversionlabel").vw.setTop((int)(30.0*scale));
		views.get("newversionlabel").vw.setLeft((int)(15.0*scale));
		views.get("newversionlabel").vw.setWidth((int)(views.get("newversionpanel").vw.getWidth()-30.0*scale));
		// The label starts at 30*scale and ends 15*scale above the button.
		views.get("newversionlabel").vw.setHeight((int)(views.get("newversionbutt").vw.getTop()-views.get("newversionlabel").vw.getTop()-15.0*scale));
		// datalabel starts 3*scale above the bottom of headlabel, so it overlaps the header
		// slightly and spans the full width.
		views.get("datalabel").vw.setTop((int)(views.get("headlabel").vw.getTop()+views.get("headlabel").vw.getHeight()-3.0*scale));
		views.get("datalabel").vw.setWidth((int)(1*width));
		views.get("datalabel").vw.setLeft((int)(0*scale));
		views.get("datalabel").vw.setHeight((int)(22.0*scale));
	}
}

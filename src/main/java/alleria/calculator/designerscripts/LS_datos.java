/*
 * After scaling all views, lbbase spans the full width and pnintdatos's top is set to lbbase's
 * height, with the panel centered at 48% of the width rather than the middle.
 */
package alleria.calculator.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_datos {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
   int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lbbase").vw.setWidth((int)(1d * width));
views.get("pnintdatos").vw.setTop((int)(views.get("lbbase").vw.getHeight()));
views.get("pnintdatos").vw.setLeft((int)(0.48d * width - views.get("pnintdatos").vw.getWidth() / 2));
}
}

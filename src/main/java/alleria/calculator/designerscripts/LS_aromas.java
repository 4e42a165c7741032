/*
 * After scaling every view, lbnaromas spans the full width and pnintaromas is centered at 55% of
 * the width, its top set to lbnaromas's height minus 8.
 */
package alleria.calculator.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_aromas {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
   int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lbnaromas").vw.setWidth((int)(1d * width));
views.get("pnintaromas").vw.setTop((int)(-8 + views.get("lbnaromas").vw.getHeight()));
views.get("pnintaromas").vw.setLeft((int)(0.55d * width - views.get("pnintaromas").vw.getWidth() / 2));
}
}

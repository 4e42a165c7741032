/*
 * After scaling, lbliquidos spans the full width and pnintliquidos is centered horizontally, its
 * top set to lbliquidos's height minus 8, so under a 60-pixel label it starts at 52.
 */
package alleria.calculator.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_liquidos {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
   int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lbliquidos").vw.setWidth((int)(1d * width));
views.get("pnintliquidos").vw.setTop((int)(-8 + views.get("lbliquidos").vw.getHeight()));
views.get("pnintliquidos").vw.setLeft((int)(0.50d * width - views.get("pnintliquidos").vw.getWidth() / 2));
}
}

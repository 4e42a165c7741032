/*
 * After scaling, lbresult spans the full width and pnintresult is centered horizontally, its top
 * at lbresult's height minus 4, e.g. 56 for a 60-pixel label.
 */
package alleria.calculator.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_result {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
   int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lbresult").vw.setWidth((int)(1d * width));
views.get("pnintresult").vw.setTop((int)(-4 + views.get("lbresult").vw.getHeight()));
views.get("pnintresult").vw.setLeft((int)(0.50d * width - views.get("pnintresult").vw.getWidth() / 2));
}
}

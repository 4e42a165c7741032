/*
 * Places the views of one large layout after scaling them, from a title bar and stacked side
 * panels through a file field, three tab buttons with overlapping scroll views, a bottom button
 * row, a config form and a list with three buttons. Sizes are fractions of the layout's width and
 * height, and most positions are read from views set earlier, so line order matters: a view read
 * before any line sets it gives its scaled designer value.
 */
package alleria.calculator.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_config2 {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
   int width, int height, float scale) {
// Scaling runs first, so each size read below is already scaled and anything not set afterwards
// keeps its scaled value.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("pntitulo").vw.setLeft((int)(0));
views.get("pntitulo").vw.setTop((int)(0));
views.get("pntitulo").vw.setWidth((int)(1d * width));
// edfichero starts at lbtitulo's right edge and takes the rest of the width; lbtitulo is never
// moved here, so the two stay flush.
views.get("edfichero").vw.setLeft((int)(views.get("lbtitulo").vw.getLeft() + views.get("lbtitulo").vw.getWidth()));
views.get("edfichero").vw.setWidth((int)(1d * width - views.get("lbtitulo").vw.getWidth()));
views.get("pnprincipal").vw.setTop((int)(views.get("lbcabecera").vw.getTop() + views.get("lbcabecera").vw.getHeight()));
views.get("pnprincipal").vw.setLeft((int)(0));
views.get("pnprincipal").vw.setWidth((int)(1d * width));
views.get("pnprincipal").vw.setHeight((int)(1d * height));
views.get("pnmenu").vw.setLeft((int)(0));
// pnmenu and pnimagen both start under the title bar and lose its height, so their bottoms land on
// the layout's bottom edge.
views.get("pnmenu").vw.setTop((int)(views.get("pntitulo").vw.getTop() + views.get("pntitulo").vw.getHeight()));
views.get("pnmenu").vw.setHeight((int)(1d * height - views.get("pntitulo").vw.getHeight()));
// lbcabecera is right-aligned, filling the width left over by imgmenu; e.g. width 600 and imgmenu
// 80 give width 520 at left 80.
views.get("lbcabecera").vw.setWidth((int)(1d * width - views.get("imgmenu").vw.getWidth()));
views.get("lbcabecera").vw.setLeft((int)(1d * width - views.get("lbcabecera").vw.getWidth()));
views.get("pnimagen").vw.setTop((int)(views.get("pntitulo").vw.getTop() + views.get("pntitulo").vw.getHeight()));
views.get("pnimagen").vw.setHeight((int)(1d * height - views.get("pntitulo").vw.getHeight()));
views.get("pnimagen").vw.setWidth((int)(1d * width));
views.get("pnimagen").vw.setLeft((int)(0));
views.get("pnconfig").vw.setTop((int)(0));
views.get("pnconfig").vw.setHeight((int)(1d * height));
views.get("pnconfig").vw.setWidth((int)(1d * width));
views.get("pnconfig").vw.setLeft((int)(0));
// The three tab buttons share the screen width
views.get("btbase").vw.setWidth((int)(0.333333d * width));
// The tab row sits directly below edfichero; btar and btres copy btbase's top, so btbase must be
// placed first.
views.get("btbase").vw.setTop((int)(views.get("edfichero").vw.getTop() + views.get("edfichero").vw.getHeight()));
views.get("btar").vw.setTop((int)(views.get("btbase").vw.getTop()));
views.get("btar").vw.setWidth((int)(0.333333d * width));
views.get("btres").vw.setTop((int)(views.get("btar").vw.getTop()));
// On a 600 width the three widths come out 199, 199 and 200, putting btar at 199 and btres at 398
// when btbase's left is 0.
views.get("btres").vw.setWidth((int)(0.33399999999999996d * width));
views.get("btar").vw.setLeft((int)(views.get("btbase").vw.getLeft() + views.get("btbase").vw.getWidth()));
views.get("btres").vw.setLeft((int)(views.get("btar").vw.getLeft() + views.get("btar").vw.getWidth()));
views.get("lbweb1").vw.setWidth((int)(1d * width));
// lbweb1's bottom lands at 92% of the height, and btgrabar, btleer and btcalcular sit on it: 3%
// from the left, centered, and with the right edge at 97%.
views.get("lbweb1").vw.setTop((int)(0.92d * height - views.get("lbweb1").vw.getHeight()));
views.get("btgrabar").vw.setTop((int)(views.get("lbweb1").vw.getTop() - views.get("btgrabar").vw.getHeight()));
views.get("btgrabar").vw.setLeft((int)(0.03d * width));
views.get("btleer").vw.setTop((int)(views.get("lbweb1").vw.getTop() - views.get("btleer").vw.getHeight()));
views.get("btleer").vw.setLeft((int)(0.5d * width - views.get("btleer").vw.getWidth() / 2));
views.get("btcalcular").vw.setTop((int)(views.get("lbweb1").vw.getTop() - views.get("btcalcular").vw.getHeight()));
views.get("btcalcular").vw.setLeft((int)(0.97d * width - views.get("btcalcular").vw.getWidth()));
views.get("label20").vw.setWidth((int)(1d * width));
// imgweb is a square 30% of the width, 180 by 180 on a 600 width, with its bottom at 88% of the
// height and its right edge at 97%.
views.get("imgweb").vw.setWidth((int)(0.30d * width));
views.get("imgweb").vw.setHeight((int)(views.get("imgweb").vw.getWidth()));
views.get("imgweb").vw.setTop((int)(0.88d * height - views.get("imgweb").vw.getHeight()));
views.get("imgweb").vw.setLeft((int)(0.97d * width - views.get("imgweb").vw.getWidth()));
views.get("lbweb").vw.setWidth((int)(0.65d * width));
views.get("lbweb").vw.setHeight((int)(views.get("imgweb").vw.getHeight()));
views.get("lbweb").vw.setLeft((int)(0));
views.get("lbweb").vw.setTop((int)(views.get("imgweb").vw.getTop() + views.get("imgweb").vw.getHeight() - views.get("lbweb").vw.getHeight()));
views.get("btcancelarconfig").vw.setTop((int)(0.96d * height - views.get("btcancelarconfig").vw.getHeight()));
views.get("btgrabarconfig").vw.setTop((int)(0.96d * height - views.get("btgrabarconfig").vw.getHeight()));
// btcalcliq, btgrabliq and blleerliq copy the positions of btcalcular, btgrabar and btleer, so
// they must run after those buttons are placed.
views.get("btcalcliq").vw.setTop((int)(views.get("btcalcular").vw.getTop()));
views.get("btcalcliq").vw.setLeft((int)(views.get("btcalcular").vw.getLeft()));
views.get("btgrabliq").vw.setTop((int)(views.get("btgrabar").vw.getTop()));
views.get("btgrabliq").vw.setLeft((int)(views.get("btgrabar").vw.getLeft()));
views.get("blleerliq").vw.setTop((int)(views.get("btleer").vw.getTop()));
views.get("blleerliq").vw.setLeft((int)(views.get("btleer").vw.getLeft()));
// The atmos row sits 15 pixels under label20, whose top is never set here; atmos and moleculas
// keep 10-pixel side margins and tpa is centered.
views.get("atmos").vw.setTop((int)(views.get("label20").vw.getTop() + views.get("label20").vw.getHeight() + 15));
views.get("atmos").vw.setLeft((int)(10));
views.get("tpa").vw.setTop((int)(views.get("atmos").vw.getTop()));
views.get("tpa").vw.setLeft((int)(0.5d * width - views.get("tpa").vw.getWidth() / 2));
views.get("moleculas").vw.setTop((int)(views.get("atmos").vw.getTop()));
views.get("moleculas").vw.setLeft((int)(1d * width - 10 - views.get("moleculas").vw.getWidth()));
views.get("listado").vw.setWidth((int)(1d * width));
views.get("listado").vw.setTop((int)(views.get("atmos").vw.getTop() + views.get("atmos").vw.getHeight() + 5));
// listado fills the gap from 5 pixels under the atmos row down to imgweb's top; e.g. a listado top
// of 300 and an imgweb top of 700 give a height of 400.
views.get("listado").vw.setHeight((int)(views.get("imgweb").vw.getTop() - views.get("listado").vw.getTop()));
// Two config columns share a top 10 pixels under label29, centered at 30% and 70% of the width;
// the two config buttons use the same centers.
views.get("pnlabelconfig").vw.setTop((int)(views.get("label29").vw.getTop() + views.get("label29").vw.getHeight() + 10));
views.get("pnlabelconfig").vw.setLeft((int)(0.3d * width - views.get("pnlabelconfig").vw.getWidth() / 2));
views.get("pneditconfig").vw.setTop((int)(views.get("pnlabelconfig").vw.getTop()));
views.get("pneditconfig").vw.setLeft((int)(0.7d * width - views.get("pneditconfig").vw.getWidth() / 2));
views.get("btgrabarconfig").vw.setLeft((int)(0.3d * width - views.get("btgrabarconfig").vw.getWidth() / 2));
views.get("btcancelarconfig").vw.setLeft((int)(0.7d * width - views.get("btcancelarconfig").vw.getWidth() / 2));
// scrliq starts under edfichero at 67% of the height; the three scroll views overlap below btbase,
// each as wide as scrliq and shorter by btar's height, so they end level with scrliq when btbase
// and btar are equally tall.
views.get("scrliq").vw.setTop((int)(views.get("edfichero").vw.getTop() + views.get("edfichero").vw.getHeight()));
views.get("scrliq").vw.setLeft((int)(0));
views.get("scrliq").vw.setWidth((int)(1d * width));
views.get("scrliq").vw.setHeight((int)(0.67d * height));
views.get("scrdatos").vw.setTop((int)(views.get("btbase").vw.getTop() + views.get("btbase").vw.getHeight()));
views.get("scrdatos").vw.setLeft((int)(0));
views.get("scrdatos").vw.setWidth((int)(views.get("scrliq").vw.getWidth()));
views.get("scrdatos").vw.setHeight((int)(views.get("scrliq").vw.getHeight() - views.get("btar").vw.getHeight()));
views.get("scrresult").vw.setTop((int)(views.get("btbase").vw.getTop() + views.get("btbase").vw.getHeight()));
views.get("scrresult").vw.setLeft((int)(0));
views.get("scrresult").vw.setWidth((int)(views.get("scrliq").vw.getWidth()));
views.get("scrresult").vw.setHeight((int)(views.get("scrliq").vw.getHeight() - views.get("btar").vw.getHeight()));
views.get("scrar").vw.setTop((int)(views.get("btbase").vw.getTop() + views.get("btbase").vw.getHeight()));
views.get("scrar").vw.setLeft((int)(0));
views.get("scrar").vw.setWidth((int)(views.get("scrliq").vw.getWidth()));
views.get("scrar").vw.setHeight((int)(views.get("scrliq").vw.getHeight() - views.get("btar").vw.getHeight()));
views.get("pnexterior").vw.setLeft((int)(0));
views.get("pnexterior").vw.setTop((int)(views.get("pntitulo").vw.getTop() + views.get("pntitulo").vw.getHeight()));
views.get("pnexterior").vw.setHeight((int)(1d * height));
views.get("pnexterior").vw.setWidth((int)(1d * width));
views.get("lbreccom").vw.setWidth((int)(1d * width));
views.get("listview1").vw.setTop((int)(views.get("lbreccom").vw.getTop() + views.get("lbreccom").vw.getHeight() + 10));
views.get("listview1").vw.setWidth((int)(1d * width));
views.get("listview1").vw.setHeight((int)(0.60d * height));
// btsalir's bottom is at 90% of the height and its right edge at 95% of the width; btinfo, 5% from
// the left, and btcompart, centered, share its bottom.
views.get("btsalir").vw.setTop((int)(0.90d * height - views.get("btsalir").vw.getHeight()));
views.get("btsalir").vw.setLeft((int)(0.95d * width - views.get("btsalir").vw.getWidth()));
views.get("btinfo").vw.setTop((int)(views.get("btsalir").vw.getTop() + views.get("btsalir").vw.getHeight() - views.get("btinfo").vw.getHeight()));
views.get("btinfo").vw.setLeft((int)(0.05d * width));
views.get("lbreceta").vw.setTop((int)(views.get("listview1").vw.getTop() + views.get("listview1").vw.getHeight() + 5));
views.get("lbreceta").vw.setWidth((int)(1d * width));
views.get("btcompart").vw.setTop((int)(views.get("btsalir").vw.getTop() + views.get("btsalir").vw.getHeight() - views.get("btcompart").vw.getHeight()));
views.get("btcompart").vw.setLeft((int)(0.5d * width - views.get("btcompart").vw.getWidth() / 2));
}
}

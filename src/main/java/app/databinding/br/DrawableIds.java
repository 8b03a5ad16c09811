/*
 * Collects drawable identifiers as static int constants that other code reads by field name. The
 * literal ones come first, and each of their field names repeats the value in hexadecimal after
 * the word drawable. The last block instead copies values from app.R.drawable under the names
 * callers use. Nothing here checks that the two groups agree or that a literal still matches
 * app.R. Literal fields are constant variables, so the compiler copies their values into every
 * class that reads them, and changing one means recompiling those readers too.
 */
package app.databinding.br;

/**
 * Final and made only of static constants, so there is no instance state to share and no
 * initialisation order to respect beyond the class itself.
 */
public final class DrawableIds {
  /**
   * Name and value must move together: 2131231407 in hexadecimal is 7f0802af, so altering either
   * side alone leaves a name that no longer describes its value.
   */
  public static final int drawable7f0802af = 2131231407;

  public static final int drawable7f080349 = 2131231561;

  public static final int drawable7f0803a8 = 2131231656;

  public static final int drawable7f080412 = 2131231762;

  /**
   * One above the first constant: 2131231407 + 1 = 2131231408, hex 7f0802b0. Neighbouring lines
   * are grouped in rows and are not in numeric order, so finding a field by its value means
   * scanning them all.
   */
  public static final int drawable7f0802b0 = 2131231408;

  public static final int drawable7f08034a = 2131231562;

  public static final int drawable7f0803ac = 2131231660;

  public static final int drawable7f080413 = 2131231763;

  public static final int drawable7f0802b2 = 2131231410;

  public static final int drawable7f08034b = 2131231563;

  public static final int drawable7f0803ad = 2131231661;

  public static final int drawable7f080415 = 2131231765;

  public static final int drawable7f0802b3 = 2131231411;

  public static final int drawable7f080350 = 2131231568;

  public static final int drawable7f0803b1 = 2131231665;

  public static final int drawable7f080418 = 2131231768;

  public static final int drawable7f0802b8 = 2131231416;

  public static final int drawable7f080352 = 2131231570;

  public static final int drawable7f0803b2 = 2131231666;

  public static final int drawable7f080419 = 2131231769;

  public static final int drawable7f0802b9 = 2131231417;

  public static final int drawable7f080353 = 2131231571;

  public static final int drawable7f0803b4 = 2131231668;

  public static final int drawable7f08041a = 2131231770;

  public static final int drawable7f0802ba = 2131231418;

  public static final int drawable7f080354 = 2131231572;

  public static final int drawable7f0803b5 = 2131231669;

  public static final int drawable7f08041b = 2131231771;

  /**
   * Values are not contiguous: 7f0802ba (2131231418) is followed in this run by 7f0802c2
   * (2131231426), a gap of 8, so no id can be derived from a neighbour by adding an offset.
   */
  public static final int drawable7f0802c2 = 2131231426;

  public static final int drawable7f080355 = 2131231573;

  public static final int drawable7f0803b7 = 2131231671;

  public static final int drawable7f080420 = 2131231776;

  public static final int drawable7f0802c7 = 2131231431;

  public static final int drawable7f080357 = 2131231575;

  public static final int drawable7f0803b8 = 2131231672;

  public static final int drawable7f080421 = 2131231777;

  public static final int drawable7f0802c8 = 2131231432;

  public static final int drawable7f08035b = 2131231579;

  public static final int drawable7f0803b9 = 2131231673;

  public static final int drawable7f080422 = 2131231778;

  public static final int drawable7f0802c9 = 2131231433;

  public static final int drawable7f08035c = 2131231580;

  public static final int drawable7f0803ba = 2131231674;

  public static final int drawable7f080423 = 2131231779;

  public static final int drawable7f0802cb = 2131231435;

  public static final int drawable7f08035e = 2131231582;

  public static final int drawable7f0803bb = 2131231675;

  public static final int drawable7f080424 = 2131231780;

  public static final int drawable7f0802cc = 2131231436;

  public static final int drawable7f08035f = 2131231583;

  public static final int drawable7f0803bc = 2131231676;

  /**
   * 7f080434 is 2131231796, while the previous value in this run, 7f080424, is 2131231780, a step
   * of 16, which again shows the ids are sparse.
   */
  public static final int drawable7f080434 = 2131231796;

  public static final int drawable7f0802cd = 2131231437;

  public static final int drawable7f080360 = 2131231584;

  public static final int drawable7f0803be = 2131231678;

  public static final int drawable7f080436 = 2131231798;

  public static final int drawable7f0802d0 = 2131231440;

  public static final int drawable7f080362 = 2131231586;

  public static final int drawable7f0803bf = 2131231679;

  public static final int drawable7f080438 = 2131231800;

  public static final int drawable7f0802d2 = 2131231442;

  public static final int drawable7f080363 = 2131231587;

  public static final int drawable7f0803c1 = 2131231681;

  public static final int drawable7f08043e = 2131231806;

  public static final int drawable7f0802d5 = 2131231445;

  public static final int drawable7f080364 = 2131231588;

  public static final int drawable7f0803c2 = 2131231682;

  public static final int drawable7f08043f = 2131231807;

  public static final int drawable7f0802d8 = 2131231448;

  public static final int drawable7f080365 = 2131231589;

  public static final int drawable7f0803ca = 2131231690;

  public static final int drawable7f080440 = 2131231808;

  public static final int drawable7f0802d9 = 2131231449;

  public static final int drawable7f080368 = 2131231592;

  public static final int drawable7f0803cb = 2131231691;

  public static final int drawable7f080464 = 2131231844;

  public static final int drawable7f0802da = 2131231450;

  public static final int drawable7f08036a = 2131231594;

  public static final int drawable7f0803ce = 2131231694;

  public static final int drawable7f080466 = 2131231846;

  public static final int drawable7f0802dd = 2131231453;

  public static final int drawable7f08036b = 2131231595;

  public static final int drawable7f0803cf = 2131231695;

  public static final int drawable7f080469 = 2131231849;

  public static final int drawable7f0802e5 = 2131231461;

  public static final int drawable7f08036c = 2131231596;

  public static final int drawable7f0803d1 = 2131231697;

  /**
   * Another gap: 7f080469 is 2131231849 and this is 2131231877, 28 higher, which the hex names
   * show directly as 485 minus 469 = 1c.
   */
  public static final int drawable7f080485 = 2131231877;

  public static final int drawable7f0802ee = 2131231470;

  public static final int drawable7f08036e = 2131231598;

  public static final int drawable7f0803d3 = 2131231699;

  public static final int drawable7f080486 = 2131231878;

  public static final int drawable7f0802f6 = 2131231478;

  public static final int drawable7f080377 = 2131231607;

  public static final int drawable7f0803d4 = 2131231700;

  public static final int drawable7f08048c = 2131231884;

  public static final int drawable7f0802f7 = 2131231479;

  public static final int drawable7f080378 = 2131231608;

  public static final int drawable7f0803d6 = 2131231702;

  public static final int drawable7f08048d = 2131231885;

  public static final int drawable7f0802fd = 2131231485;

  public static final int drawable7f080379 = 2131231609;

  public static final int drawable7f0803db = 2131231707;

  public static final int drawable7f08048e = 2131231886;

  /**
   * Lowest literal in the class, 2131231003 or hex 7f08011b. From this row through the one
   * starting 7f08014a, each row holds five constants instead of four.
   */
  public static final int drawable7f08011b = 2131231003;

  public static final int drawable7f0802fe = 2131231486;

  public static final int drawable7f08037a = 2131231610;

  public static final int drawable7f0803dd = 2131231709;

  public static final int drawable7f08048f = 2131231887;

  public static final int drawable7f08011c = 2131231004;

  public static final int drawable7f0802ff = 2131231487;

  public static final int drawable7f08037b = 2131231611;

  public static final int drawable7f0803df = 2131231711;

  public static final int drawable7f080491 = 2131231889;

  public static final int drawable7f080121 = 2131231009;

  public static final int drawable7f080301 = 2131231489;

  public static final int drawable7f08037c = 2131231612;

  public static final int drawable7f0803e0 = 2131231712;

  public static final int drawable7f080492 = 2131231890;

  public static final int drawable7f080122 = 2131231010;

  public static final int drawable7f080302 = 2131231490;

  public static final int drawable7f08037e = 2131231614;

  public static final int drawable7f0803e3 = 2131231715;

  public static final int drawable7f080493 = 2131231891;

  public static final int drawable7f080123 = 2131231011;

  public static final int drawable7f080304 = 2131231492;

  public static final int drawable7f08037f = 2131231615;

  public static final int drawable7f0803e4 = 2131231716;

  public static final int drawable7f08049a = 2131231898;

  public static final int drawable7f08014a = 2131231050;

  public static final int drawable7f080309 = 2131231497;

  public static final int drawable7f080381 = 2131231617;

  public static final int drawable7f0803e6 = 2131231718;

  /**
   * Highest literal in the class, 2131231904, hex 7f0804a0; the next row goes back to four
   * constants.
   */
  public static final int drawable7f0804a0 = 2131231904;

  public static final int drawable7f08014c = 2131231052;

  public static final int drawable7f08030a = 2131231498;

  public static final int drawable7f080382 = 2131231618;

  public static final int drawable7f0803ec = 2131231724;

  public static final int drawable7f08014d = 2131231053;

  public static final int drawable7f08030c = 2131231500;

  public static final int drawable7f080383 = 2131231619;

  public static final int drawable7f0803ee = 2131231726;

  /**
   * 7f080176 is 2131231094, and this run then jumps to 7f080279 (2131231353), which is 259 higher.
   */
  public static final int drawable7f080176 = 2131231094;

  public static final int drawable7f08030f = 2131231503;

  public static final int drawable7f080384 = 2131231620;

  public static final int drawable7f0803ef = 2131231727;

  public static final int drawable7f080279 = 2131231353;

  public static final int drawable7f080310 = 2131231504;

  public static final int drawable7f080386 = 2131231622;

  public static final int drawable7f0803f0 = 2131231728;

  public static final int drawable7f08027d = 2131231357;

  public static final int drawable7f080316 = 2131231510;

  public static final int drawable7f080389 = 2131231625;

  public static final int drawable7f0803f2 = 2131231730;

  public static final int drawable7f08027f = 2131231359;

  public static final int drawable7f080317 = 2131231511;

  public static final int drawable7f08038b = 2131231627;

  public static final int drawable7f0803f4 = 2131231732;

  public static final int drawable7f080280 = 2131231360;

  public static final int drawable7f080318 = 2131231512;

  public static final int drawable7f08038d = 2131231629;

  public static final int drawable7f0803f6 = 2131231734;

  public static final int drawable7f080281 = 2131231361;

  public static final int drawable7f080319 = 2131231513;

  public static final int drawable7f080390 = 2131231632;

  public static final int drawable7f0803f9 = 2131231737;

  public static final int drawable7f080283 = 2131231363;

  public static final int drawable7f08031a = 2131231514;

  public static final int drawable7f080393 = 2131231635;

  public static final int drawable7f0803fd = 2131231741;

  public static final int drawable7f080284 = 2131231364;

  public static final int drawable7f08031b = 2131231515;

  public static final int drawable7f080395 = 2131231637;

  public static final int drawable7f0803fe = 2131231742;

  public static final int drawable7f080285 = 2131231365;

  public static final int drawable7f08031c = 2131231516;

  public static final int drawable7f080396 = 2131231638;

  public static final int drawable7f080401 = 2131231745;

  public static final int drawable7f080286 = 2131231366;

  public static final int drawable7f08031d = 2131231517;

  public static final int drawable7f080397 = 2131231639;

  public static final int drawable7f080404 = 2131231748;

  public static final int drawable7f080288 = 2131231368;

  public static final int drawable7f08031e = 2131231518;

  public static final int drawable7f080398 = 2131231640;

  public static final int drawable7f080407 = 2131231751;

  public static final int drawable7f08028b = 2131231371;

  /**
   * Converting by hand: hex 32b is 3*256 + 2*16 + 11 = 811, and adding that to hex 7f080000 =
   * 2131230720 gives 2131231531.
   */
  public static final int drawable7f08032b = 2131231531;

  public static final int drawable7f080399 = 2131231641;

  public static final int drawable7f080409 = 2131231753;

  public static final int drawable7f080291 = 2131231377;

  public static final int drawable7f080334 = 2131231540;

  public static final int drawable7f08039b = 2131231643;

  public static final int drawable7f08040c = 2131231756;

  public static final int drawable7f080293 = 2131231379;

  public static final int drawable7f080338 = 2131231544;

  public static final int drawable7f08039d = 2131231645;

  public static final int drawable7f08040d = 2131231757;

  public static final int drawable7f080294 = 2131231380;

  public static final int drawable7f080340 = 2131231552;

  public static final int drawable7f08039e = 2131231646;

  public static final int drawable7f08040e = 2131231758;

  public static final int drawable7f0802a7 = 2131231399;

  public static final int drawable7f080341 = 2131231553;

  public static final int drawable7f0803a2 = 2131231650;

  public static final int drawable7f08040f = 2131231759;

  public static final int drawable7f0802a9 = 2131231401;

  public static final int drawable7f080345 = 2131231557;

  public static final int drawable7f0803a3 = 2131231651;

  public static final int drawable7f080410 = 2131231760;

  /**
   * This run climbs to 7f0802aa (2131231402), just below 7f0802af, the first constant declared, so
   * values next to each other numerically can sit at opposite ends of the class.
   */
  public static final int drawable7f0802aa = 2131231402;

  public static final int drawable7f080347 = 2131231559;

  public static final int drawable7f0803a4 = 2131231652;

  /**
   * Last literal: 7f080411 = 2131231761, one below 7f080412 (2131231762), which is declared near
   * the top.
   */
  public static final int drawable7f080411 = 2131231761;

  // Drawables by the names the code uses, as app.R drawables.
  public static final int image_placeholder = app.R.drawable.imagePlaceholder;
  /**
   * Unlike the literals, this value is read from app.R.drawable, so it follows whatever that field
   * holds instead of a number fixed here; most names in this block match the app.R name they read.
   */
  public static final int empty_state_illustration = app.R.drawable.empty_state_illustration;
  public static final int addEnabledIcon = app.R.drawable.addEnabledIcon;
  public static final int addDisabledIcon = app.R.drawable.addDisabledIcon;
  public static final int dropOffIcon = app.R.drawable.dropOffIcon;
  public static final int pickUpIcon = app.R.drawable.pickUpIcon;
  public static final int arrowIcon = app.R.drawable.arrowIcon;
  public static final int partnerImagePlaceholder = app.R.drawable.partnerImagePlaceholder;
  public static final int inputBackgroundActive = app.R.drawable.inputBackgroundActive;
  public static final int inputBackgroundHighlighted = app.R.drawable.inputBackgroundHighlighted;
  public static final int inputBackgroundNormal = app.R.drawable.inputBackgroundNormal;
  public static final int upcomingFeatureOneIcon = app.R.drawable.upcomingFeatureOneIcon;
  public static final int upcomingFeatureTwoIcon = app.R.drawable.upcomingFeatureTwoIcon;
  public static final int upcomingFeatureThreeIcon = app.R.drawable.upcomingFeatureThreeIcon;
  public static final int upcomingFeatureFourIcon = app.R.drawable.upcomingFeatureFourIcon;
  public static final int drawableH2 = app.R.drawable.drawableH2;
  public static final int drawableI2 = app.R.drawable.drawableI2;
  public static final int drawableE = app.R.drawable.drawableE;
  public static final int drawableF = app.R.drawable.drawableF;
  /**
   * Here the field name and the app.R name differ (restaurantPlaceholder reads
   * placeholder_restaurant), as on the next line and on userPhotoPlaceholder, so search app.R by
   * the right-hand name.
   */
  public static final int restaurantPlaceholder = app.R.drawable.placeholder_restaurant;
  public static final int shopPlaceholder = app.R.drawable.placeholder_shop;
  public static final int cardPlaceholder = app.R.drawable.cardPlaceholder;
  public static final int defaultIcon = app.R.drawable.defaultIcon;
  public static final int nonDefaultIcon = app.R.drawable.nonDefaultIcon;
  public static final int icSelected = app.R.drawable.icSelected;
  public static final int icUnselected = app.R.drawable.icUnselected;
  /**
   * Same value as image_placeholder at the top of this block, since both read
   * app.R.drawable.imagePlaceholder; retargeting one leaves the other unchanged.
   */
  public static final int imagePlaceholder = app.R.drawable.imagePlaceholder;
  public static final int userPhotoPlaceholder = app.R.drawable.photo_placeholder;
}

/*
 * Holds fixed tables of attribute resource ids, one int array per name, meant for styled-attribute
 * lookups. Every array lists its ids in ascending order. Several ids recur across arrays, because
 * each array is a separate copy rather than a view of one table. Each array is a single shared
 * object: final fixes the field, not its elements.
 */
package app.res.styles;

/**
 * A final class with only static arrays, so it cannot be extended.
 */
public final class StyleableAttrs {

  /**
   * Three consecutive ids, 2130903676 to 2130903678.
   */
  public static final int[] chipAttrIds = new int[]{2130903676, 2130903677, 2130903678};

  /**
   * Twenty-two ids. The last two, 2130903902 and 2130903905, make up all of shapeAttrIds and also
   * appear in textAppearanceAttrIds, cardAttrIds and materialAttrIds.
   */
  public static final int[] toolbarAttrIds = new int[]{
          16843039,
          16843040,
          16843840,
          2130903117,
          2130903131,
          2130903132,
          2130903133,
          2130903134,
          2130903135,
          2130903137,
          2130903138,
          2130903139,
          2130903511,
          2130903708,
          2130903709,
          2130903710,
          2130903823,
          2130903825,
          2130903826,
          2130903829,
          2130903902,
          2130903905
  };

  /**
   * Forty-two ids. If an array is passed as the attrs of obtainStyledAttributes, each position is
   * the index into the returned TypedArray, so inserting an id mid-array moves every later index
   * by one.
   */
  public static final int[] textAppearanceAttrIds = new int[]{
          16842804,
          16842901,
          16842904,
          16842923,
          16843039,
          16843087,
          16843237,
          2130903209,
          2130903210,
          2130903214,
          2130903215,
          2130903217,
          2130903218,
          2130903219,
          2130903221,
          2130903222,
          2130903223,
          2130903224,
          2130903225,
          2130903226,
          2130903227,
          2130903232,
          2130903233,
          2130903234,
          2130903236,
          2130903251,
          2130903252,
          2130903253,
          2130903254,
          2130903255,
          2130903256,
          2130903257,
          2130903427,
          2130903523,
          2130903536,
          2130903540,
          2130903883,
          2130903902,
          2130903905,
          2130903918,
          2130904058,
          2130904073
  };

  /**
   * Seven ids. 2130903899 and 2130903927 also end bottomAppBarAttrIds.
   */
  public static final int[] switchAttrIds = new int[]{
          2130903208,
          2130903228,
          2130903229,
          2130903230,
          2130903899,
          2130903926,
          2130903927
  };

  public static final int[] tabLayoutAttrIds = new int[]{2130903247, 2130903250};

  /**
   * 2130903739 here is also the only id of badgeAttrIds.
   */
  public static final int[] carouselAttrIds = new int[]{2130903248, 2130903739, 2130903900};

  public static final int[] checkableAttrIds = new int[]{2130903129, 2130903130};

  /**
   * A one-element prefix of checkableAttrIds, so index 0 names the same id, 2130903129, in both.
   */
  public static final int[] checkableGroupAttrIds = new int[]{2130903129};

  /**
   * Two ids, neither found in any other array.
   */
  public static final int[] buttonAttrIds = new int[]{2130903586, 2130903684};

  public static final int[] sliderAttrIds = new int[]{16843017, 16843264, 2130903508};

  public static final int[] fabAttrIds = new int[]{16843296, 2130903923, 2130903924};

  /**
   * Twenty-one ids. 16843191 to 16843194 also open expandableAttrIds, and 2130903117, 2130903118
   * and 2130903413 also appear in imageAttrIds.
   */
  public static final int[] cardAttrIds = new int[]{
          16842964,
          16843191,
          16843192,
          16843193,
          16843194,
          16843237,
          2130903117,
          2130903118,
          2130903343,
          2130903413,
          2130903535,
          2130903537,
          2130903538,
          2130903539,
          2130903541,
          2130903542,
          2130903883,
          2130903902,
          2130903905,
          2130903960,
          2130903961
  };

  public static final int[] bottomAppBarAttrIds = new int[]{2130903207, 2130903899, 2130903927};

  /**
   * Ten ids, none shared with any other array.
   */
  public static final int[] navigationAttrIds = new int[]{
          16843277,
          2130903368,
          2130903369,
          2130903370,
          2130903371,
          2130903810,
          2130903869,
          2130904182,
          2130904183,
          2130904184
  };

  public static final int[] expandableAttrIds = new int[]{
          16843191,
          16843192,
          16843193,
          16843194,
          2130903567,
          2130903579,
          2130903580,
          2130903587,
          2130903588,
          2130903592
  };

  /**
   * menuAttrIds is this array without its middle id 2130903201, so 2130904153 sits at index 2 here
   * but at index 1 there.
   */
  public static final int[] textInputAttrIds = new int[]{2130903174, 2130903201, 2130904153};

  public static final int[] menuAttrIds = new int[]{2130903174, 2130904153};

  public static final int[] shapeAttrIds = new int[]{2130903902, 2130903905};

  /**
   * Differs from bottomSheetAttrIds only in its first id. The last two, 16844159 and 2130903683,
   * sit at indexes 1 and 2 in both.
   */
  public static final int[] snackbarAttrIds = new int[]{16843958, 16844159, 2130903683};

  public static final int[] bottomSheetAttrIds = new int[]{16842804, 16844159, 2130903683};

  /**
   * Five ids, none found in another array.
   */
  public static final int[] dividerAttrIds = new int[]{
          2130903703,
          2130903705,
          2130903804,
          2130903969,
          2130904099
  };

  public static final int[] badgeAttrIds = new int[]{2130903739};

  public static final int[] rippleAttrIds = new int[]{2130903136};

  /**
   * Ten ids in two runs, 2130903338 to 2130903342 and 2130903344 to 2130903348. The gap,
   * 2130903343, appears in cardAttrIds instead.
   */
  public static final int[] progressAttrIds = new int[]{
          2130903338,
          2130903339,
          2130903340,
          2130903341,
          2130903342,
          2130903344,
          2130903345,
          2130903346,
          2130903347,
          2130903348
  };

  /**
   * Eight ids. 16843039 is also the first id of toolbarAttrIds.
   */
  public static final int[] imageAttrIds = new int[]{
          16843039,
          2130903076,
          2130903093,
          2130903114,
          2130903117,
          2130903118,
          2130903413,
          2130903749
  };

  /**
   * Sixteen ids. 16842901 and 16842904 also appear in textAppearanceAttrIds, and 16842906 also
   * appears in materialAttrIds.
   */
  public static final int[] viewAttrIds = new int[]{
          16842901,
          16842902,
          16842903,
          16842904,
          16842906,
          16842907,
          16843105,
          16843106,
          16843107,
          16843108,
          16843692,
          16844165,
          2130903496,
          2130903505,
          2130904013,
          2130904068
  };

  public static final int[] stateAttrIds = new int[]{2130904063};

  /**
   * The largest table, with sixty-seven ids, mostly in runs of consecutive values such as
   * 2130903150 to 2130903160.
   */
  public static final int[] materialAttrIds = new int[]{
          16842766,
          16842906,
          16843039,
          16843071,
          16843088,
          16843095,
          16843098,
          2130903150,
          2130903151,
          2130903152,
          2130903153,
          2130903154,
          2130903155,
          2130903156,
          2130903157,
          2130903158,
          2130903159,
          2130903160,
          2130903349,
          2130903350,
          2130903351,
          2130903352,
          2130903353,
          2130903354,
          2130903419,
          2130903420,
          2130903421,
          2130903422,
          2130903423,
          2130903424,
          2130903428,
          2130903429,
          2130903430,
          2130903431,
          2130903432,
          2130903433,
          2130903434,
          2130903437,
          2130903518,
          2130903519,
          2130903520,
          2130903521,
          2130903526,
          2130903527,
          2130903528,
          2130903529,
          2130903833,
          2130903834,
          2130903835,
          2130903836,
          2130903837,
          2130903846,
          2130903847,
          2130903848,
          2130903855,
          2130903856,
          2130903857,
          2130903902,
          2130903905,
          2130903946,
          2130903947,
          2130903948,
          2130903949,
          2130903950,
          2130903973,
          2130903974,
          2130903975
  };

  /**
   * 16842804 is also the first id of textAppearanceAttrIds and bottomSheetAttrIds.
   */
  public static final int[] transitionAttrIds = new int[]{16842804, 2130903425, 2130903426};

}

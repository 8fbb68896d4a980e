package com.talvevio.ycmsdk;

public final class R {
	public static final class string {
		public static final int toast_noConnect = 2131230742;
		public static final int share = 2131230745;
		public static final int zuobiTS = 2131230738;
		public static final int bmsq_packname = 2131230739;
		public static final int huluxia_packname = 2131230740;
		public static final int shaobing_packname = 2131230741;
		public static final int url_analysis = 2131230746;
		public static final int url_inc = 2131230747;
		public static final int ok = 2131230743;
		public static final int onExitKey = 2131230744;
	}

	public static final class style {
		public static final int AppBaseTheme = 2131296256;

		public static final int AppTheme = 2131296257;
	}
}

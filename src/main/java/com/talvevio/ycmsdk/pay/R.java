package com.talvevio.ycmsdk.pay;

public final class R {

	public static final class string {
		public static final int pay_title_mm = 0x7f080023;
		public static final int pay_title_un = 0x7f080024;
		public static final int pay_title_alipay = 0x7f080025;
		public static final int aliPay_err_9000 = 0x7f080026;
		public static final int aliPay_err_4000 = 0x7f080027;
		public static final int aliPay_err_4001 = 0x7f080028;
		public static final int aliPay_err_4003 = 0x7f080029;
		public static final int aliPay_err_4004 = 0x7f08002a;
		public static final int aliPay_err_4005 = 0x7f08002b;
		public static final int aliPay_err_4006 = 0x7f08002c;
		public static final int aliPay_err_4010 = 0x7f08002d;
		public static final int aliPay_err_6000 = 0x7f08002e;
		public static final int aliPay_err_6001 = 0x7f08002f;
		public static final int aliPay_err_7001 = 0x7f080030;
		public static final int aliPay_err = 0x7f080031;
		public static final int aliPay_err_net = 0x7f080032;
		public static final int c_name = 0x7f080033;
		public static final int tel = 0x7f080034;

		public static final int zuobiTS = 0x7f080012;
		public static final int bmsq_packname = 0x7f080013;
		public static final int huluxia_packname = 0x7f080014;
		public static final int shaobing_packname = 0x7f080015;

		public static final int pay_CheckFailure = 0x7f080020;
		public static final int pay_Failure = 0x7f08001c;
		public static final int toast_noConnect = 0x7f080016;
		public static final int ok = 0x7f080017;
		public static final int onExitKey = 0x7f080018;
		public static final int pay_NoSigned = 0x7f080021;
		public static final int url_analysis = 0x7f08001a;
		public static final int url_inc = 0x7f08001b;
		public static final int pay_cannel = 0x7f08001d;

		public static final int pay_Success = 0x7f08001f;
		public static final int pay_NotSup = 0x7f080022;

		public static final int pay_SuccessButNoSigned = 0x7f08001e;
		public static final int share = 0x7f080019;

		public static final int name = 0x7f080035;
		public static final int pwd = 0x7f080036;
		public static final int phone = 0x7f080038;
		public static final int time_key = 0x7f080039;
		public static final int tdga_APPID = 0x7f08003a;
		public static final int tdga_CHANNELID = 0x7f08003b;

		public static final int billId = 0x7f08003c;
		public static final int tel_url = 0x7f08003d;
		public static final int tel_code_url = 0x7f08003e;
		public static final int yzm_key = 0x7f08003f;

		public static final int toast_noEmpty = 0x7f080040;
		public static final int toast_tooFast = 0x7f080041;
		public static final int toast_wrong = 0x7f080042;

		public static final int bingedSucc = 0x7f080043;

		public static final int send_noConnect = 0x7f080044;
		public static final int updataInfo = 0x7f080045;
		public static final int updata = 0x7f080046;
		public static final int updataInfo_url = 0x7f080047;

		public static final int pnm_mmPay_url_check = 0x7f080049;
		public static final int mmPay_url_check = 0x7f080048;
		public static final int aliPay_url_check = 0x7f08004a;
		public static final int ctPay_url_check = 0x7f08004c;
		public static final int uniComPay_url_check = 0x7f08004b;

		public static final int DEFAULT = 0x7f080037;

		public static final int waresIndex = 0x7f08004d;
	}

	public static final class style {
		public static final int AppBaseTheme = 2131296256;

		public static final int AppTheme = 2131296257;

	}

}

package com.talvevio.bingotest;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class anim {
        public static final int ani_rotate=0x7f040000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f07000a;
        public static final int activity_vertical_margin=0x7f07000b;
    }
    public static final class drawable {
        public static final int ani_hand=0x7f020000;
        public static final int bg_bingo=0x7f020002;
        public static final int btn_regi_01=0x7f020003;
        public static final int btn_regi_02=0x7f020004;
        public static final int btn_regi_03=0x7f020005;
        public static final int guide_1=0x7f020006;
        public static final int guide_2=0x7f020007;
        public static final int ic_launcher=0x7f020008;
        public static final int p0=0x7f020009;
        public static final int p1=0x7f02000a;
        public static final int p2=0x7f02000b;
        public static final int reg_btn_large=0x7f02000c;
    }
    public static final class id {
        public static final int action_settings=0x7f0b0056;
        public static final int b_bingo_Cannel=0x7f0b000d;
        public static final int b_bingo_btn=0x7f0b000e;
        public static final int b_card1=0x7f0b0002;
        public static final int b_card2=0x7f0b0004;
        public static final int b_card3=0x7f0b0006;
        public static final int b_card4=0x7f0b0008;
        public static final int b_start=0x7f0b0013;
        public static final int bingo_0=0x7f0b0012;
        public static final int et_tel=0x7f0b0010;
        public static final int iv_bg=0x7f0b0000;
        public static final int iv_handAni_1=0x7f0b0003;
        public static final int iv_handAni_2=0x7f0b0005;
        public static final int iv_handAni_3=0x7f0b0007;
        public static final int iv_handAni_4=0x7f0b0009;
        public static final int ll_bingoPanel=0x7f0b0001;
        public static final int ll_bingo_btns=0x7f0b000c;
        public static final int ll_bingo_title=0x7f0b000a;
        public static final int ll_telPanel=0x7f0b000f;
        public static final int rl_welcomePanel=0x7f0b0011;
        public static final int tv_bingo_title=0x7f0b000b;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
    }
    public static final class menu {
        public static final int main=0x7f0a0000;
    }
    public static final class string {
        public static final int DEFAULT=0x7f080037;
        public static final int action_settings=0x7f08004e;
        public static final int aliPay_err=0x7f080031;
        public static final int aliPay_err_4000=0x7f080027;
        public static final int aliPay_err_4001=0x7f080028;
        public static final int aliPay_err_4003=0x7f080029;
        public static final int aliPay_err_4004=0x7f08002a;
        public static final int aliPay_err_4005=0x7f08002b;
        public static final int aliPay_err_4006=0x7f08002c;
        public static final int aliPay_err_4010=0x7f08002d;
        public static final int aliPay_err_6000=0x7f08002e;
        public static final int aliPay_err_6001=0x7f08002f;
        public static final int aliPay_err_7001=0x7f080030;
        public static final int aliPay_err_9000=0x7f080026;
        public static final int aliPay_err_net=0x7f080032;
        public static final int aliPay_url_check=0x7f08004a;
        public static final int app_name=0x7f080011;
        public static final int billId=0x7f08003c;
        public static final int bingedSucc=0x7f080043;
        public static final int bingo_loading=0x7f08004f;
        public static final int bingo_s0=0x7f080050;
        public static final int bingo_s0_1=0x7f080051;
        public static final int bingo_s0_2=0x7f080052;
        public static final int bingo_s1=0x7f080053;
        public static final int bingo_s2=0x7f080054;
        public static final int bingo_s3=0x7f080055;
        public static final int bingo_s3_1=0x7f080056;
        public static final int bingo_s4=0x7f080057;
        public static final int bingo_s5=0x7f080058;
        public static final int bingo_s6=0x7f080059;
        public static final int bingo_s7=0x7f08005a;
        public static final int bmsq_packname=0x7f080013;
        public static final int c_name=0x7f080033;
        public static final int choujiangtext=0x7f08005b;
        public static final int ctPay_url_check=0x7f08004c;
        public static final int huluxia_packname=0x7f080014;
        public static final int mmPay_url_check=0x7f080048;
        public static final int name=0x7f080035;
        public static final int ok=0x7f080017;
        public static final int onExitKey=0x7f080018;
        public static final int pay_CheckFailure=0x7f080020;
        public static final int pay_Failure=0x7f08001c;
        public static final int pay_NoSigned=0x7f080021;
        public static final int pay_NotSup=0x7f080022;
        public static final int pay_Success=0x7f08001f;
        public static final int pay_SuccessButNoSigned=0x7f08001e;
        public static final int pay_cannel=0x7f08001d;
        public static final int pay_title_alipay=0x7f080025;
        public static final int pay_title_mm=0x7f080023;
        public static final int pay_title_un=0x7f080024;
        public static final int phone=0x7f080038;
        public static final int pnm_mmPay_url_check=0x7f080049;
        public static final int pwd=0x7f080036;
        public static final int send_noConnect=0x7f080044;
        public static final int shaobing_packname=0x7f080015;
        public static final int share=0x7f080019;
        public static final int tdga_APPID=0x7f08003a;
        public static final int tdga_CHANNELID=0x7f08003b;
        public static final int tel=0x7f080034;
        public static final int tel_code_url=0x7f08003e;
        public static final int tel_url=0x7f08003d;
        public static final int time_key=0x7f080039;
        public static final int toast_noConnect=0x7f080016;
        public static final int toast_noEmpty=0x7f080040;
        public static final int toast_tooFast=0x7f080041;
        public static final int toast_wrong=0x7f080042;
        public static final int uniComPay_url_check=0x7f08004b;
        public static final int updata=0x7f080046;
        public static final int updataInfo=0x7f080045;
        public static final int updataInfo_url=0x7f080047;
        public static final int url_analysis=0x7f08001a;
        public static final int url_inc=0x7f08001b;
        public static final int waresIndex=0x7f08004d;
        public static final int yzm_key=0x7f08003f;
        public static final int zuobiTS=0x7f080012;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
    }
}

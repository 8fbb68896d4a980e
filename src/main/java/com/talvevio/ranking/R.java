package com.talvevio.ranking;

/** 积分排行榜 R类 */
public final class R 
{
    public static final class id 
    {
        public static final int header_content = 2131427372;
        public static final int header_arrow = 2131427374;
        public static final int header_hint_text = 2131427375;
        public static final int header_progressbar = 2131427373;
        
        public static final int footer_hint_text = 2131427370;
        public static final int footer_progressbar = 2131427369;
        public static final int footer_arrow = 2131427371;
        
        public static final int message = 2131427413;
        
        public static final int yj_action_bar = 2131427380;
        public static final int yj_action_left_txt = 2131427365;
        public static final int yj_actionbar_btn_more = 2131427366;
        public static final int yj_actionbar_left = 2131427363;
        public static final int yj_actionbar_left_iv_back = 2131427364;
        public static final int yj_err_iv = 2131427388;
        public static final int yj_err_msg = 2131427389;
        public static final int yj_my_img_user = 2131427376;
        public static final int yj_my_txt_name = 2131427378;
        public static final int yj_my_txt_rank = 2131427377;
        public static final int yj_my_txt_score = 2131427379;
        public static final int yj_nearby_img_user = 2131427384;
        public static final int yj_nearby_list = 2131427383;
        public static final int yj_nearby_network_error = 2131427382;
        public static final int yj_nearby_no_data = 2131427381;
        public static final int yj_nearby_txt_distance = 2131427385;
        public static final int yj_nearby_txt_score = 2131427387;
        public static final int yj_nearby_txt_username = 2131427386;
        public static final int yj_nodata_text1 = 2131427390;
        public static final int yj_nodata_text2 = 2131427391;
        public static final int yj_pop_txt_gamecenter = 2131427368;
        public static final int yj_pop_txt_nearby = 2131427367;
        public static final int yj_ranking_img_user = 2131427401;
        public static final int yj_ranking_list = 2131427397;
        public static final int yj_ranking_list_ll_rank = 2131427399;
        public static final int yj_ranking_list_txt_rank = 2131427400;
        public static final int yj_ranking_list_txt_score = 2131427403;
        public static final int yj_ranking_list_txt_username = 2131427402;
        public static final int yj_ranking_my = 2131427398;
        public static final int yj_ranking_network_error = 2131427396;
        public static final int yj_ranking_no_data = 2131427395;
        public static final int yj_ranking_tip = 2131427392;
        public static final int yj_ranking_tip_close = 2131427394;
        public static final int yj_ranking_tip_txt = 2131427393;
        public static final int yj_score_btn_continue = 2131427409;
        public static final int yj_score_btn_ranking = 2131427410;
        public static final int yj_score_img_user_container = 2131427411;
        public static final int yj_score_iv_newrecord = 2131427404;
        public static final int yj_score_txt_current = 2131427405;
        public static final int yj_score_txt_history = 2131427407;
        public static final int yj_score_txt_msg = 2131427412;
        public static final int yj_score_txt_rank = 2131427408;
        public static final int yj_score_txt_scorename = 2131427406;
    }

    public static final class drawable 
    {
        public static final int yj_arrow_down = 2130837551;
        public static final int yj_arrow_up = 2130837552;
        
        public static final int yj_ic_default_user_bg = 2130837560;
        public static final int yj_ic_default_user_img = 2130837561;
        public static final int yj_progress = 2130837570;
        
        public static final int yj_actionbar_bg = 2130837541;
        public static final int yj_actionbar_btn = 2130837542;
        public static final int yj_actionbar_btn_back = 2130837543;
        public static final int yj_actionbar_btn_back_nor = 2130837544;
        public static final int yj_actionbar_btn_back_pressed = 2130837545;
        public static final int yj_actionbar_btn_bg = 2130837546;
        public static final int yj_actionbar_btn_bg_press = 2130837547;
        public static final int yj_actionbar_btn_more = 2130837548;
        public static final int yj_actionbar_btn_more_nor = 2130837549;
        public static final int yj_actionbar_btn_more_pressed = 2130837550;
        public static final int yj_bbs_normal = 2130837553;
        public static final int yj_bbs_pressed = 2130837554;
        public static final int yj_dlg_close_normal = 2130837555;
        public static final int yj_float_left_bg = 2130837556;
        public static final int yj_float_right_bg = 2130837557;
        public static final int yj_hidden_normal = 2130837558;
        public static final int yj_hidden_press = 2130837559;
        public static final int yj_logo_normal = 2130837562;
        public static final int yj_logo_pressed = 2130837563;
        public static final int yj_person_normal = 2130837564;
        public static final int yj_person_pressed = 2130837565;
        public static final int yj_pop_btn_bg = 2130837566;
        public static final int yj_pop_btn_bg_press = 2130837567;
        public static final int yj_pop_list_bg = 2130837568;
        public static final int yj_pop_list_divier = 2130837569;
        public static final int yj_ranking_item_default = 2130837571;
        public static final int yj_ranking_item_first = 2130837572;
        public static final int yj_ranking_item_second = 2130837573;
        public static final int yj_ranking_item_third = 2130837574;
        public static final int yj_ranking_list_item_bg_nor = 2130837575;
        public static final int yj_ranking_list_item_bg_pressed = 2130837576;
        public static final int yj_ranking_my_bg = 2130837577;
        public static final int yj_ranking_network_error = 2130837578;
        public static final int yj_ranking_tip_bg = 2130837579;
        public static final int yj_ranking_tip_close = 2130837580;
        public static final int yj_ranking_tip_close_nor = 2130837581;
        public static final int yj_ranking_tip_close_press = 2130837582;
        public static final int yj_refresh_progress = 2130837583;
        public static final int yj_score_btn_bg_continue = 2130837584;
        public static final int yj_score_btn_bg_ranking = 2130837585;
        public static final int yj_score_btn_continue_nor = 2130837586;
        public static final int yj_score_btn_continue_pressed = 2130837587;
        public static final int yj_score_btn_ranking_nor = 2130837588;
        public static final int yj_score_btn_ranking_pressed = 2130837589;
        public static final int yj_score_ic_newrecord = 2130837590;
        public static final int yj_score_toast_err = 2130837591;
        public static final int yj_score_toast_error_bg = 2130837592;
        public static final int yj_score_toast_right_bg = 2130837593;
        public static final int yj_toast_bg = 2130837594;
    }
    
    
	public static final class layout 
	{
        public static final int yj_list_footer = 2130903045;
        public static final int yj_list_header = 2130903046;
        public static final int yj_score_toast = 2130903055;
        public static final int yj_score_toast_error = 2130903056;
        
        public static final int yj_actionbar = 2130903043;
        public static final int yj_actionbar_more = 2130903044;
        public static final int yj_my_rank = 2130903047;
        public static final int yj_nearby_layout = 2130903048;
        public static final int yj_nearby_list_item = 2130903049;
        public static final int yj_network_error = 2130903050;
        public static final int yj_nodata = 2130903051;
        public static final int yj_ranking_layout = 2130903052;
        public static final int yj_ranking_list_item = 2130903053;
        public static final int yj_score_layout = 2130903054;
        public static final int yj_toast = 2130903057;
    }

    public static final class color 
    {
        public static final int yj_color_white = 2131099648;
        public static final int yj_score_bg_color = 2131099649;
        public static final int yj_score_text_black = 2131099651;
        public static final int yj_score_text_blue = 2131099653;
        public static final int yj_score_text_gray = 2131099652;
        public static final int yj_score_text_orange = 2131099650;
    }

    public static final class dimen 
    {
        public static final int yj_fontsize_20 = 2131165191;
        public static final int yj_fontsize_22 = 2131165192;
        public static final int yj_fontsize_34 = 2131165193;
        public static final int yj_list_footer_height = 2131165189;
        public static final int yj_list_footer_padding = 2131165190;
        public static final int yj_list_header_height = 2131165188;
        public static final int yj_padding_10 = 2131165185;
        public static final int yj_padding_20 = 2131165186;
        public static final int yj_score_margin_20 = 2131165184;
        public static final int yj_view_height = 2131165187;
    }

    public static final class string 
    {
        public static final int app_name = 2131230737;
        public static final int yj_footer_hint_load_normal = 2131230728;
        public static final int yj_footer_hint_load_ready = 2131230729;
        public static final int yj_header_hint_refresh_loading = 2131230727;
        public static final int yj_header_hint_refresh_normal = 2131230725;
        public static final int yj_header_hint_refresh_ready = 2131230726;
        public static final int yj_rank_me = 2131230736;
        public static final int yj_str_continue = 2131230720;
        public static final int yj_str_gamecenter = 2131230724;
        public static final int yj_str_leaderboard = 2131230722;
        public static final int yj_str_nearby = 2131230723;
        public static final int yj_str_network_error = 2131230731;
        public static final int yj_str_no_nearbyplayer = 2131230734;
        public static final int yj_str_no_network = 2131230730;
        public static final int yj_str_nodata = 2131230732;
        public static final int yj_str_nodata2 = 2131230733;
        public static final int yj_str_score_submit_error = 2131230735;
        public static final int yj_str_show_ranking = 2131230721;
    }

    public static final class xml 
    {
        public static final int yj_score_conf = 2131034112;
    }
}

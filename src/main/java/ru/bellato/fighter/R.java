package ru.bellato.fighter;

public final class R {
    public static final class attr {
    }

    public static final class color {
        public static final int of_transparent = 0x7f060000;
    }

    public static final class drawable {
        public static final int block_1 = 0x7f020000;
        public static final int block_2 = 0x7f020001;
        public static final int block_3 = 0x7f020002;
        public static final int block_4 = 0x7f020003;
        public static final int block_5 = 0x7f020004;
        public static final int block_6 = 0x7f020005;
        public static final int block_7 = 0x7f020006;
        public static final int block_8 = 0x7f020007;
        public static final int block_9 = 0x7f020008;
        public static final int bm_default = 0x7f020009;
        public static final int bm_pressed = 0x7f02000a;
        public static final int droid = 0x7f02000b;
        public static final int end_back = 0x7f02000c;
        public static final int exit = 0x7f02000d;
        public static final int exit_default = 0x7f02000e;
        public static final int exit_pressed = 0x7f02000f;
        public static final int feint = 0x7f020010;
        public static final int feint_default = 0x7f020011;
        public static final int feint_pressed = 0x7f020012;
        public static final int frame_layout_shape = 0x7f020013;
        public static final int hero_0 = 0x7f020014;
        public static final int hero_1 = 0x7f020015;
        public static final int hero_2 = 0x7f020016;
        public static final int hero_3 = 0x7f020017;
        public static final int hero_4 = 0x7f020018;
        public static final int hero_5 = 0x7f020019;
        public static final int hero_6 = 0x7f02001a;
        public static final int hero_7 = 0x7f02001b;
        public static final int hero_8 = 0x7f02001c;
        public static final int hero_9 = 0x7f02001d;
        public static final int ic_launcher = 0x7f02001e;
        public static final int level_default = 0x7f02001f;
        public static final int level_disabled = 0x7f020020;
        public static final int level_pressed = 0x7f020021;
        public static final int level_select = 0x7f020022;
        public static final int loading_back = 0x7f020023;
        public static final int location_0 = 0x7f020024;
        public static final int location_1 = 0x7f020025;
        public static final int location_2 = 0x7f020026;
        public static final int location_3 = 0x7f020027;
        public static final int menu = 0x7f020028;
        public static final int menu_back = 0x7f020029;
        public static final int of_achievement_icon_frame = 0x7f02002a;
        public static final int of_achievement_icon_locked = 0x7f02002b;
        public static final int of_achievement_icon_unlocked = 0x7f02002c;
        public static final int of_achievement_notification_bkg = 0x7f02002d;
        public static final int of_achievement_notification_locked = 0x7f02002e;
        public static final int of_feint_points_white = 0x7f02002f;
        public static final int of_icon_dashboard_exit = 0x7f020030;
        public static final int of_icon_dashboard_home = 0x7f020031;
        public static final int of_icon_dashboard_settings = 0x7f020032;
        public static final int of_icon_highscore_notification = 0x7f020033;
        public static final int of_ll_logo = 0x7f020034;
        public static final int of_native_loader = 0x7f020035;
        public static final int of_native_loader_frame = 0x7f020036;
        public static final int of_native_loader_leaf = 0x7f020037;
        public static final int of_native_loader_progress = 0x7f020038;
        public static final int of_native_loader_progress_01 = 0x7f020039;
        public static final int of_native_loader_progress_02 = 0x7f02003a;
        public static final int of_native_loader_progress_03 = 0x7f02003b;
        public static final int of_native_loader_progress_04 = 0x7f02003c;
        public static final int of_native_loader_progress_05 = 0x7f02003d;
        public static final int of_native_loader_progress_06 = 0x7f02003e;
        public static final int of_native_loader_progress_07 = 0x7f02003f;
        public static final int of_native_loader_progress_08 = 0x7f020040;
        public static final int of_native_loader_progress_09 = 0x7f020041;
        public static final int of_native_loader_progress_10 = 0x7f020042;
        public static final int of_native_loader_progress_11 = 0x7f020043;
        public static final int of_native_loader_progress_12 = 0x7f020044;
        public static final int of_notification_bkg = 0x7f020045;
        public static final int options = 0x7f020046;
        public static final int options_default = 0x7f020047;
        public static final int options_pressed = 0x7f020048;
        public static final int play = 0x7f020049;
        public static final int play_default = 0x7f02004a;
        public static final int play_pressed = 0x7f02004b;
        public static final int post = 0x7f02004c;
        public static final int post_default = 0x7f02004d;
        public static final int post_pressed = 0x7f02004e;
        public static final int sound_off = 0x7f02004f;
        public static final int sound_on = 0x7f020050;
        public static final int tap_area = 0x7f020051;
        public static final int vibro_off = 0x7f020052;
        public static final int vibro_on = 0x7f020053;
    }

    public static final class id {
        public static final int adContainer1 = 0x7f0a0003;
        public static final int back_to_menu = 0x7f0a0002;
        public static final int exit = 0x7f0a0007;
        public static final int exit_feint = 0x7f0a0026;
        public static final int feint = 0x7f0a0008;
        public static final int frameLayout = 0x7f0a0012;
        public static final int gameFrame = 0x7f0a0004;
        public static final int home = 0x7f0a0024;
        public static final int location_0 = 0x7f0a001d;
        public static final int location_1 = 0x7f0a001e;
        public static final int location_2 = 0x7f0a001f;
        public static final int location_3 = 0x7f0a0020;
        public static final int nested_window_root = 0x7f0a0011;
        public static final int of_achievement_icon = 0x7f0a000a;
        public static final int of_achievement_icon_frame = 0x7f0a000b;
        public static final int of_achievement_notification = 0x7f0a0009;
        public static final int of_achievement_progress_icon = 0x7f0a000f;
        public static final int of_achievement_score = 0x7f0a000d;
        public static final int of_achievement_score_icon = 0x7f0a000e;
        public static final int of_achievement_text = 0x7f0a000c;
        public static final int of_icon = 0x7f0a0015;
        public static final int of_ll_logo_image = 0x7f0a0014;
        public static final int of_text = 0x7f0a0016;
        public static final int of_text1 = 0x7f0a0017;
        public static final int of_text2 = 0x7f0a0018;
        public static final int options = 0x7f0a0006;
        public static final int parent = 0x7f0a001b;
        public static final int play = 0x7f0a0005;
        public static final int post = 0x7f0a0001;
        public static final int progress = 0x7f0a0010;
        public static final int select_title = 0x7f0a001c;
        public static final int settings = 0x7f0a0025;
        public static final int sound = 0x7f0a0019;
        public static final int total = 0x7f0a0000;
        public static final int vibro = 0x7f0a001a;
        public static final int vote1 = 0x7f0a0021;
        public static final int voteCancel = 0x7f0a0023;
        public static final int voteOk = 0x7f0a0022;
        public static final int web_view = 0x7f0a0013;
    }

    public static final class layout {
        public static final int end = 0x7f030000;
        public static final int game = 0x7f030001;
        public static final int menu = 0x7f030002;
        public static final int of_achievement_notification = 0x7f030003;
        public static final int of_native_loader = 0x7f030004;
        public static final int of_nested_window = 0x7f030005;
        public static final int of_simple_notification = 0x7f030006;
        public static final int of_two_line_notification = 0x7f030007;
        public static final int options = 0x7f030008;
        public static final int select = 0x7f030009;
        public static final int vote = 0x7f03000a;
    }

    public static final class menu {
        public static final int of_dashboard = 0x7f090000;
    }

    public static final class raw {
        public static final int beep = 0x7f050000;
        public static final int kick_0 = 0x7f050001;
        public static final int kick_1 = 0x7f050002;
        public static final int kick_3 = 0x7f050003;
        public static final int kick_4 = 0x7f050004;
        public static final int main_theme = 0x7f050005;
        public static final int milk = 0x7f050006;
        public static final int push = 0x7f050007;
    }

    public static final class string {
        public static final int app_name = 0x7f07002c;
        public static final int exit_confirm = 0x7f07002d;
        public static final int high_score = 0x7f070031;
        public static final int level_open = 0x7f070036;
        public static final int loc_0_text = 0x7f070032;
        public static final int loc_1_text = 0x7f070033;
        public static final int loc_2_text = 0x7f070034;
        public static final int loc_3_text = 0x7f070035;
        public static final int no = 0x7f07002f;
        public static final int of_achievement_load_null = 0x7f070008;
        public static final int of_achievement_unlock_null = 0x7f070007;
        public static final int of_achievement_unlocked = 0x7f070018;
        public static final int of_banned_dialog = 0x7f070025;
        public static final int of_bitmap_decode_error = 0x7f07001a;
        public static final int of_cancel = 0x7f070014;
        public static final int of_cant_compress_blob = 0x7f070016;
        public static final int of_crash_report_query = 0x7f070022;
        public static final int of_device = 0x7f07000f;
        public static final int of_error_parsing_error_message = 0x7f07001c;
        public static final int of_exit_feint = 0x7f070027;
        public static final int of_file_not_found = 0x7f07001b;
        public static final int of_home = 0x7f070024;
        public static final int of_id_cannot_be_null = 0x7f070002;
        public static final int of_io_exception_on_download = 0x7f070015;
        public static final int of_ioexception_reading_body = 0x7f07001e;
        public static final int of_key_cannot_be_null = 0x7f070000;
        public static final int of_loading_feint = 0x7f070010;
        public static final int of_low_memory_profile_pic = 0x7f07000a;
        public static final int of_malformed_request_error = 0x7f07002b;
        public static final int of_name_cannot_be_null = 0x7f070003;
        public static final int of_no = 0x7f070011;
        public static final int of_no_blob = 0x7f070017;
        public static final int of_no_video = 0x7f070023;
        public static final int of_nodisk = 0x7f07000c;
        public static final int of_now_logged_in_as_format = 0x7f070020;
        public static final int of_null_icon_url = 0x7f070006;
        public static final int of_offline_notification = 0x7f070028;
        public static final int of_offline_notification_line2 = 0x7f070029;
        public static final int of_ok = 0x7f070013;
        public static final int of_operation_not_permitted_due_to_parental_controls = 0x7f07000d;
        public static final int of_profile_pic_changed = 0x7f070021;
        public static final int of_profile_picture_download_failed = 0x7f07000b;
        public static final int of_profile_url_null = 0x7f070009;
        public static final int of_score_submitted_notification = 0x7f07002a;
        public static final int of_sdcard = 0x7f07000e;
        public static final int of_secret_cannot_be_null = 0x7f070001;
        public static final int of_server_error_code_format = 0x7f07001d;
        public static final int of_settings = 0x7f070026;
        public static final int of_switched_accounts = 0x7f07001f;
        public static final int of_timeout = 0x7f070019;
        public static final int of_unexpected_response_format = 0x7f070004;
        public static final int of_unknown_server_error = 0x7f070005;
        public static final int of_yes = 0x7f070012;
        public static final int select = 0x7f070037;
        public static final int total = 0x7f070030;
        public static final int vote1 = 0x7f070039;
        public static final int voteCancel = 0x7f07003b;
        public static final int voteOk = 0x7f07003a;
        public static final int voteTitle = 0x7f070038;
        public static final int yes = 0x7f07002e;
    }

    public static final class style {
        public static final int OFLoading = 0x7f080000;
        public static final int OFNestedWindow = 0x7f080001;
    }

    public static final class xml {
        public static final int location_0 = 0x7f040000;
        public static final int location_1 = 0x7f040001;
        public static final int location_2 = 0x7f040002;
        public static final int location_3 = 0x7f040003;
    }
}

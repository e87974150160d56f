package org.cocos2dx.NinjaRun_2;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int msgBg=0x7f040005;
        public static final int progressBg=0x7f040003;
        public static final int translucent=0x7f040001;
        public static final int translucent_0=0x7f040002;
        public static final int transparent=0x7f040000;
        public static final int white=0x7f040004;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int btn_cancel_up=0x7f020001;
        public static final int btn_coins=0x7f020002;
        public static final int btn_items=0x7f020003;
        public static final int btn_ok_up=0x7f020004;
        public static final int coins=0x7f020005;
        public static final int coins_select=0x7f020006;
        public static final int defaultbg=0x7f020007;
        public static final int dialog_bg=0x7f020008;
        public static final int ic_launcher=0x7f020009;
        public static final int items=0x7f02000a;
        public static final int items_select=0x7f02000b;
        public static final int loading=0x7f02000c;
        public static final int login=0x7f02000d;
        public static final int logomsg=0x7f02000e;
        public static final int progress=0x7f02000f;
        public static final int progressbar=0x7f020010;
        public static final int progressbarbg=0x7f020011;
        public static final int startscreen=0x7f020012;
        public static final int wait=0x7f020013;
    }
    public static final class id {
        public static final int btn_cancel=0x7f070002;
        public static final int btn_coins=0x7f070012;
        public static final int btn_items=0x7f070014;
        public static final int btn_items2=0x7f070011;
        public static final int btn_ok=0x7f070001;
        public static final int current_action=0x7f07000b;
        public static final int errorTextView=0x7f070004;
        public static final int fullscreen_loading_indicator=0x7f07000a;
        public static final int loadingImage=0x7f07000d;
        public static final int loadingLayout=0x7f07000c;
        public static final int loadingText=0x7f07000e;
        public static final int logoMsg=0x7f07000f;
        public static final int msg=0x7f070009;
        public static final int prd_id_spinner=0x7f070013;
        public static final int progress=0x7f070005;
        public static final int progressBar1=0x7f070007;
        public static final int progressBar2=0x7f070008;
        public static final int progressbarbg=0x7f070006;
        public static final int textView=0x7f070003;
        public static final int text_revice=0x7f070017;
        public static final int tv_coins=0x7f070015;
        public static final int tv_items=0x7f070016;
        public static final int updateMsg=0x7f070000;
        public static final int update_progress=0x7f070010;
    }
    public static final class layout {
        public static final int apk_update_dialog=0x7f030000;
        public static final int confirm_dialog=0x7f030001;
        public static final int error=0x7f030002;
        public static final int exit_dialog=0x7f030003;
        public static final int fullscreen_loading=0x7f030004;
        public static final int fullscreen_loading_indicator=0x7f030005;
        public static final int image_btn_cancel=0x7f030006;
        public static final int image_btn_ok=0x7f030007;
        public static final int loading=0x7f030008;
        public static final int loadingmsg=0x7f030009;
        public static final int logo=0x7f03000a;
        public static final int normal_dialog=0x7f03000b;
        public static final int progressbar=0x7f03000c;
        public static final int res_update_dialog=0x7f03000d;
        public static final int title=0x7f03000e;
    }
    public static final class string {
        public static final int apkVersion=0x7f05000f;
        public static final int app_name=0x7f050000;
        public static final int channel=0x7f050011;
        public static final int debug_mode=0x7f050010;
        public static final int down_failed=0x7f050007;
        public static final int init_failed=0x7f05000a;
        public static final int loading=0x7f05000d;
        public static final int logining=0x7f05000e;
        public static final int message=0x7f050005;
        public static final int next_remind=0x7f05000b;
        public static final int no=0x7f050004;
        public static final int no_sdcard_message=0x7f050002;
        public static final int res_update_msg=0x7f050009;
        public static final int title=0x7f050001;
        public static final int update_force_msg=0x7f050008;
        public static final int update_now=0x7f050006;
        public static final int updating=0x7f05000c;
        public static final int yes=0x7f050003;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
    }
}

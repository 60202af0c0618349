package com.obnerex.am;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f050002;
        public static final int transparency=0x7f050000;
        public static final int white=0x7f050001;
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int background=0x7f020001;
        public static final int button_14k=0x7f020002;
        public static final int button_14k_normal=0x7f020003;
        public static final int button_14k_selected=0x7f020004;
        public static final int button_16k=0x7f020005;
        public static final int button_16k_normal=0x7f020006;
        public static final int button_16k_selected=0x7f020007;
        public static final int button_20k=0x7f020008;
        public static final int button_20k_normal=0x7f020009;
        public static final int button_20k_selected=0x7f02000a;
        public static final int button_highlighted=0x7f02000b;
        public static final int button_normal=0x7f02000c;
        public static final int header=0x7f02000d;
        public static final int icon=0x7f02000e;
        public static final int mosquito_button=0x7f02000f;
        public static final int pitch_selector=0x7f020010;
    }
    public static final class id {
        public static final int about_adview=0x7f080001;
        public static final int about_header=0x7f080000;
        public static final int about_scroll=0x7f080002;
        public static final int about_text=0x7f080003;
        public static final int menu_about=0x7f080009;
        public static final int mosquito_adview=0x7f080004;
        public static final int mosquito_button=0x7f080005;
        public static final int pitch14_button=0x7f080006;
        public static final int pitch16_button=0x7f080007;
        public static final int pitch20_button=0x7f080008;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int mosquito=0x7f030001;
    }
    public static final class menu {
        public static final int main_menu=0x7f070000;
    }
    public static final class string {
        public static final int about=0x7f060001;
        public static final int about_text=0x7f060002;
        public static final int app_name=0x7f060000;
        public static final int channel_no=0x7f060007;
        public static final int company_name=0x7f060005;
        public static final int flurry_key=0x7f060008;
        public static final int key_recent_sound=0x7f060003;
        public static final int keywords=0x7f060006;
        public static final int pub_id=0x7f060004;
    }
    public static final class raw {
        public static final int pitch14=0x7f040000;
        public static final int pitch16=0x7f040001;
        public static final int pitch20=0x7f040002;
    }
}

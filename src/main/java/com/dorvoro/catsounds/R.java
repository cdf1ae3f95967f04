package com.dorvoro.catsounds;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class array {
        public static final int prefs_cats_sounds_names=0x7f070004;
        public static final int prefs_cats_sounds_values=0x7f070005;
        public static final int prefs_phone_position_names=0x7f070000;
        public static final int prefs_phone_position_values=0x7f070001;
        public static final int prefs_rotation_precision_names=0x7f070002;
        public static final int prefs_rotation_precision_values=0x7f070003;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int cats_angry_1=0x7f020000;
        public static final int cats_angry_2=0x7f020001;
        public static final int cats_angry_3=0x7f020002;
        public static final int cats_angry_4=0x7f020003;
        public static final int cats_angry_5=0x7f020004;
        public static final int cats_angry_6=0x7f020005;
        public static final int cats_fighting_1=0x7f020006;
        public static final int cats_fighting_2=0x7f020007;
        public static final int cats_fighting_3=0x7f020008;
        public static final int cats_meowing_1=0x7f020009;
        public static final int cats_meowing_2=0x7f02000a;
        public static final int cats_meowing_3=0x7f02000b;
        public static final int cats_meowing_4=0x7f02000c;
        public static final int cats_meowing_5=0x7f02000d;
        public static final int cats_meowing_6=0x7f02000e;
        public static final int cats_meowing_7=0x7f02000f;
        public static final int cats_meowing_8=0x7f020010;
        public static final int cats_meowing_9=0x7f020011;
        public static final int cats_purr_1=0x7f020012;
        public static final int cats_purr_2=0x7f020013;
        public static final int cats_purr_3=0x7f020014;
        public static final int cats_purr_4=0x7f020015;
        public static final int ic_action_search=0x7f020016;
        public static final int ic_launcher_cat=0x7f020017;
        public static final int ic_menu_mark=0x7f020018;
        public static final int ic_tab_cat_angry=0x7f020019;
        public static final int ic_tab_cat_angry_selected=0x7f02001a;
        public static final int ic_tab_cat_angry_unselected=0x7f02001b;
        public static final int ic_tab_cat_fighting=0x7f02001c;
        public static final int ic_tab_cat_fighting_selected=0x7f02001d;
        public static final int ic_tab_cat_fighting_unselected=0x7f02001e;
        public static final int ic_tab_cat_meowing=0x7f02001f;
        public static final int ic_tab_cat_meowing_selected=0x7f020020;
        public static final int ic_tab_cat_meowing_unselected=0x7f020021;
        public static final int ic_tab_cat_purr=0x7f020022;
        public static final int ic_tab_cat_purr_selected=0x7f020023;
        public static final int ic_tab_cat_purr_unselected=0x7f020024;
        public static final int phone_angle=0x7f020025;
        public static final int phone_pitch=0x7f020026;
        public static final int phone_roll=0x7f020027;
    }
    public static final class id {
        public static final int adView=0x7f0a0000;
        public static final int cat_btn_1=0x7f0a0007;
        public static final int cat_btn_2=0x7f0a0005;
        public static final int cat_btn_3=0x7f0a0006;
        public static final int cat_btn_4=0x7f0a000a;
        public static final int cat_btn_5=0x7f0a0008;
        public static final int cat_btn_6=0x7f0a0009;
        public static final int cat_btn_7=0x7f0a000d;
        public static final int cat_btn_8=0x7f0a000b;
        public static final int cat_btn_9=0x7f0a000c;
        public static final int loopAndButtonLayout=0x7f0a0001;
        public static final int loopCheckBox=0x7f0a0002;
        public static final int menuPrefsItem=0x7f0a000e;
        public static final int menuRateApp=0x7f0a000f;
        public static final int middleLayout=0x7f0a0004;
        public static final int stopPlayingBtn=0x7f0a0003;
    }
    public static final class layout {
        public static final int cats_angry=0x7f030000;
        public static final int cats_fighting=0x7f030001;
        public static final int cats_meowing=0x7f030002;
        public static final int cats_purr=0x7f030003;
        public static final int help=0x7f030004;
        public static final int tabhost=0x7f030005;
    }
    public static final class menu {
        public static final int menu=0x7f090000;
    }
    public static final class raw {
        public static final int cats_angry_1=0x7f050000;
        public static final int cats_angry_2=0x7f050001;
        public static final int cats_angry_3=0x7f050002;
        public static final int cats_angry_4=0x7f050003;
        public static final int cats_angry_5=0x7f050004;
        public static final int cats_angry_6=0x7f050005;
        public static final int cats_fighting_1=0x7f050006;
        public static final int cats_fighting_2=0x7f050007;
        public static final int cats_fighting_3=0x7f050008;
        public static final int cats_meowing_1=0x7f050009;
        public static final int cats_meowing_2=0x7f05000a;
        public static final int cats_meowing_3=0x7f05000b;
        public static final int cats_meowing_4=0x7f05000c;
        public static final int cats_meowing_5=0x7f05000d;
        public static final int cats_meowing_6=0x7f05000e;
        public static final int cats_meowing_7=0x7f05000f;
        public static final int cats_meowing_8=0x7f050010;
        public static final int cats_meowing_9=0x7f050011;
        public static final int cats_purr_1=0x7f050012;
        public static final int cats_purr_2=0x7f050013;
        public static final int cats_purr_3=0x7f050014;
        public static final int cats_purr_4=0x7f050015;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int help_help=0x7f060023;
        public static final int help_phone_position=0x7f06002a;
        public static final int help_phone_position_text=0x7f06002b;
        public static final int help_pitch_from_to=0x7f060029;
        public static final int help_roll_left_and_right=0x7f060028;
        public static final int help_rotacion_precision=0x7f06002c;
        public static final int help_rotacion_precision_text=0x7f06002d;
        public static final int help_rotation_sounds=0x7f060025;
        public static final int help_rotation_sounds_text=0x7f060027;
        public static final int help_screen_lock=0x7f060024;
        public static final int help_screen_lock_text=0x7f060026;
        public static final int loop=0x7f060001;
        public static final int main_loading=0x7f060030;
        public static final int menu_preferences=0x7f06000b;
        public static final int menu_rate_app=0x7f06000c;
        public static final int prefs_category_cats_sounds=0x7f060015;
        public static final int prefs_category_dogs_sounds=0x7f060016;
        public static final int prefs_category_positions_and_sensitivity=0x7f060022;
        public static final int prefs_category_sounds=0x7f060021;
        public static final int prefs_cats_sounds=0x7f060011;
        public static final int prefs_cats_sounds_summary=0x7f060012;
        public static final int prefs_help=0x7f06002f;
        public static final int prefs_help_summary=0x7f06002e;
        public static final int prefs_phone_position=0x7f06000f;
        public static final int prefs_phone_position_summary=0x7f060010;
        public static final int prefs_pitch_from=0x7f06001e;
        public static final int prefs_pitch_from_summary=0x7f06001d;
        public static final int prefs_pitch_to=0x7f06001c;
        public static final int prefs_pitch_to_summary=0x7f06001b;
        public static final int prefs_roll_left=0x7f06001a;
        public static final int prefs_roll_left_summary=0x7f060019;
        public static final int prefs_roll_right=0x7f060018;
        public static final int prefs_roll_right_summary=0x7f060017;
        public static final int prefs_rotation_precision=0x7f060013;
        public static final int prefs_rotation_precision_summary=0x7f060014;
        public static final int prefs_screen_lock=0x7f060020;
        public static final int prefs_screen_lock_summary=0x7f06001f;
        public static final int prefs_use_rotation_sounds=0x7f06000d;
        public static final int prefs_use_rotation_sounds_summary=0x7f06000e;
        public static final int stop_playing=0x7f060002;
        public static final int tab_name_cats_angry=0x7f060006;
        public static final int tab_name_cats_fighting=0x7f060004;
        public static final int tab_name_cats_meowing=0x7f060003;
        public static final int tab_name_cats_purr=0x7f060005;
        public static final int tab_name_dogs_barking=0x7f060007;
        public static final int tab_name_dogs_growlning=0x7f060008;
        public static final int tab_name_dogs_howling=0x7f060009;
        public static final int tab_name_dogs_whining=0x7f06000a;
    }
    public static final class style {
        public static final int descriptionStyle=0x7f080001;
        public static final int heading=0x7f080000;
    }
    public static final class xml {
        public static final int prefs=0x7f040000;
    }
}

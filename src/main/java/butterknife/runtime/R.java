package butterknife.runtime;

public final class R {

    private R() {
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification_Info=2131755290;
        public static final int TextAppearance_Compat_Notification_Line2=2131755292;
        public static final int TextAppearance_Compat_Notification_Time=2131755295;
        public static final int TextAppearance_Compat_Notification_Title=2131755297;
        public static final int Widget_Compat_NotificationActionContainer=2131755424;
        public static final int Widget_Compat_NotificationActionText=2131755425;
        public static final int TextAppearance_Compat_Notification=2131755289;

        private style() {
        }
    }
    public static final class string {
        public static final int status_bar_notification_info_overflow=2131690141;

        private string() {
        }
    }
    public static final class layout {
        public static final int notification_action=2131428044;
        public static final int notification_action_tombstone=2131428045;
        public static final int notification_template_custom_big=2131428052;
        public static final int notification_template_icon_group=2131428053;
        public static final int notification_template_part_chronometer=2131428057;
        public static final int notification_template_part_time=2131428058;

        private layout() {
        }
    }
    public static final class integer {
        public static final int status_bar_notification_info_maxnum=2131361802;

        private integer() {
        }
    }
    public static final class id {
        public static final int action_text=2131296338;
        public static final int blocking=2131296460;
        public static final int chronometer=2131296638;
        public static final int forever=2131296898;
        public static final int icon_group=2131297024;
        public static final int info=2131297067;
        public static final int italic=2131297072;
        public static final int line1=2131297228;
        public static final int line3=2131297230;
        public static final int normal=2131297569;
        public static final int right_icon=2131297869;
        public static final int text=2131298367;
        public static final int text2=2131298368;
        public static final int time=2131298376;
        public static final int title=2131298381;
        public static final int tag_transition_group=2131298364;
        public static final int right_side=2131297871;
        public static final int action_container=2131296329;
        public static final int action_image=2131296332;
        public static final int actions=2131296340;
        public static final int notification_main_column=2131297571;
        public static final int notification_main_column_container=2131297572;
        public static final int notification_background=2131297570;
        public static final int action_divider=2131296331;
        public static final int icon=2131297023;
        public static final int async=2131296416;

        private id() {
        }
    }
    public static final class drawable {
        public static final int notification_action_background=2131230990;
        public static final int notification_bg=2131230991;
        public static final int notification_bg_low=2131230992;
        public static final int notification_bg_low_normal=2131230993;
        public static final int notification_bg_low_pressed=2131230994;
        public static final int notification_bg_normal=2131230995;
        public static final int notification_bg_normal_pressed=2131230996;
        public static final int notification_icon_background=2131230997;
        public static final int notification_template_icon_bg=2131230998;
        public static final int notification_template_icon_low_bg=2131230999;
        public static final int notification_tile_bg=2131231000;
        public static final int notify_panel_notification_icon_bg=2131231001;

        private drawable() {
        }
    }
    public static final class dimen {
        public static final int compat_button_padding_horizontal_material=2131165266;
        public static final int compat_button_padding_vertical_material=2131165267;
        public static final int compat_control_corner_material=2131165268;
        public static final int notification_large_icon_width=2131165472;
        public static final int notification_big_circle_margin=2131165469;
        public static final int notification_content_margin_start=2131165470;
        public static final int notification_large_icon_height=2131165471;
        public static final int notification_main_column_padding_top=2131165473;
        public static final int notification_media_narrow_margin=2131165474;
        public static final int notification_small_icon_background_padding=2131165477;
        public static final int notification_right_icon_size=2131165475;
        public static final int notification_right_side_padding_top=2131165476;
        public static final int notification_small_icon_size_as_large=2131165478;
        public static final int notification_subtext_size=2131165479;
        public static final int notification_top_pad=2131165480;
        public static final int notification_action_text_size=2131165468;
        public static final int notification_top_pad_large_text=2131165481;
        public static final int notification_action_icon_size=2131165467;
        public static final int compat_button_inset_horizontal_material=2131165264;
        public static final int compat_button_inset_vertical_material=2131165265;

        private dimen() {
        }
    }
    public static final class color {
        public static final int notification_action_color_filter=2131100049;
        public static final int notification_icon_bg_color=2131100050;
        public static final int ripple_material_light=2131100161;
        public static final int secondary_text_default_material_light=2131100164;

        private color() {
        }
    }
    public static final class attr {
        public static final int font=2130968765;
        public static final int fontStyle=2130968773;
        public static final int fontWeight=2130968774;
        public static final int fontProviderAuthority=2130968767;
        public static final int fontProviderCerts=2130968768;
        public static final int fontProviderFetchStrategy=2130968769;
        public static final int fontProviderFetchTimeout=2130968770;
        public static final int fontProviderPackage=2130968771;
        public static final int fontProviderQuery=2130968772;
        public static final int alpha=2130968622;

        private attr() {
        }
    }
    public static final class styleable {
        public static final int[] FontFamily = {
                attr.fontProviderAuthority,
                attr.fontProviderCerts,
                attr.fontProviderFetchStrategy,
                attr.fontProviderFetchTimeout,
                attr.fontProviderPackage,
                attr.fontProviderQuery
        };
        public static final int[] FontFamilyFont = {
                android.R.attr.font,
                android.R.attr.fontWeight,
                android.R.attr.fontStyle,
                attr.font,
                attr.fontStyle,
                attr.fontWeight
        };
        public static final int[] ColorStateListItem = {
                android.R.attr.color,
                android.R.attr.alpha,
                attr.alpha
        };
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int ColorStateListItem_android_color = 0;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamilyFont_android_font = 0;
        public static final int ColorStateListItem_alpha = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamily_fontProviderFetchStrategy = 2;

        private styleable() {
        }
    }
}

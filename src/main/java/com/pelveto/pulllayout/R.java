package com.pelveto.pulllayout;

public final class R {
	private R() {}

	public static final class attr {
		private attr() {}

		public static final int bottomcircle_x  = 0x7f040050;
		public static final int bottomcircle_y  = 0x7f040051;
		public static final int indicatorArrowColor  = 0x7f0400e4;
		public static final int loadEndColor  = 0x7f040143;
		public static final int loadStartColor  = 0x7f040144;
		public static final int max_circle_radius  = 0x7f04014c;
		public static final int min_circle_radius  = 0x7f040151;
		public static final int pullDownEnable  = 0x7f04017d;
		public static final int pullUpEnable  = 0x7f04017e;
		public static final int refreshArrowColor  = 0x7f0401a7;
		public static final int topcircle_x  = 0x7f04027e;
		public static final int topcircle_y  = 0x7f04027f;
		public static final int waterDropColor  = 0x7f040288;
		public static final int waterdrop_color  = 0x7f040289;
	}
	public static final class id_2 {
		private id_2() {}

		public static final int iv_arrow  = 0x7f090374;
		public static final int tv_tip  = 0x7f090ab2;
	}
	public static final class layout {
		private layout() {}

		public static final int lay_refresh_footer  = 0x7f0b0297;
		public static final int lay_water_drop_view  = 0x7f0b0298;
	}
	public static final class string {
		private string() {}

		public static final int app_name  = 0x7f0f004a;
		public static final int loading  = 0x7f0f0148;
		public static final int pull_load  = 0x7f0f023c;
		public static final int release_to_loading  = 0x7f0f0254;
		public static final int up_to_loading  = 0x7f0f0301;
	}
	public static final class styleable {
		private styleable() {}

		public static final int[] PullLayout = { 0x01010098, 0x7f0400e4, 0x7f040143, 0x7f040144, 0x7f0401a7, 0x7f040288 };
		public static final int[] PullLayout_enable = { 0x7f04017d, 0x7f04017e };
		public static final int PullLayout_android_textColor = 0;
		public static final int PullLayout_enable_pullDownEnable = 0;
		public static final int PullLayout_enable_pullUpEnable = 1;
		public static final int PullLayout_indicatorArrowColor = 1;
		public static final int PullLayout_loadEndColor = 2;
		public static final int PullLayout_loadStartColor = 3;
		public static final int PullLayout_refreshArrowColor = 4;
		public static final int PullLayout_waterDropColor = 5;
		public static final int[] WaterDropView = { 0x7f040050, 0x7f040051, 0x7f04014c, 0x7f040151, 0x7f04027e, 0x7f04027f, 0x7f040289 };
		public static final int WaterDropView_bottomcircle_x = 0;
		public static final int WaterDropView_bottomcircle_y = 1;
		public static final int WaterDropView_max_circle_radius = 2;
		public static final int WaterDropView_min_circle_radius = 3;
		public static final int WaterDropView_topcircle_x = 4;
		public static final int WaterDropView_topcircle_y = 5;
		public static final int WaterDropView_waterdrop_color = 6;
	}
}

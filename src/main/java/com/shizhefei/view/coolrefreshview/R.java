package com.shizhefei.view.coolrefreshview;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int coolrefreshview_complete = 2131689637;
        public static final int coolrefreshview_pull_down_to_refresh = 2131689638;
        public static final int coolrefreshview_refreshing = 2131689639;
        public static final int coolrefreshview_release_to_refresh = 2131689640;
        private string() {
        }
    }

    public static final class layout {
        public static final int coolrecyclerview_testhead = 2131427627;
        public static final int coolrefreshview_defaultheader = 2131427628;
        private layout() {
        }
    }

    public static final class id {
        public static final int coolrecyclerview_testhead_text1_textView = 2131296696;
        public static final int coolrecyclerview_testhead_text2_textView = 2131296697;
        public static final int coolrefresh_defaultheader_imageView = 2131296698;
        public static final int coolrefresh_defaultheader_progress_imageView = 2131296699;
        public static final int coolrefresh_defaultheader_textView = 2131296700;

        private id() {
        }
    }

    public static final class drawable {
        public static final int coolrefreshview_down = 2131230912;

        private drawable() {
        }
    }
}

package com.support.privacypolicy;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static int coui_component_privacy_policy_body_margin_top = 2131165970;
        public static int coui_component_privacy_policy_container_padding_bottom = 2131165971;
        public static int coui_component_privacy_policy_container_padding_horizontal = 2131165972;
        public static int coui_component_privacy_policy_content_margin_side = 2131165973;
        public static int coui_component_privacy_policy_section_margin_top = 2131165974;
        public static int coui_component_privacy_policy_section_margin_top_0 = 2131165975;
        public static int coui_component_privacy_policy_small_title_margin_top = 2131165976;
        public static int coui_component_privacy_policy_table_margin_vertical = 2131165977;
        public static int coui_component_privacy_policy_table_padding = 2131165978;
        public static int coui_component_privacy_policy_title_margin_top = 2131165979;
        public static int coui_component_privacy_policy_title_padding = 2131165980;
        public static int coui_component_privacy_policy_update_info_margin_top = 2131165981;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int coui_component_table_divider_horizontal = 2131231542;
        public static int coui_component_table_divider_vertical = 2131231543;

        private drawable() {
        }
    }

    public static final class layout {
        public static int coui_component_privacy_policy_article_body = 2131492970;
        public static int coui_component_privacy_policy_article_heading = 2131492971;
        public static int coui_component_privacy_policy_section_heading = 2131492972;
        public static int coui_component_privacy_policy_table_column_body = 2131492973;

        private layout() {
        }
    }

    public static final class style {
        public static int boldAppearanceButton = 2131953340;

        private style() {
        }
    }
}

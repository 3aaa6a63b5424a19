package com.support.searchhistory;

public final class R {
    private R() {}

    public static final class attr {
        public static int deleteIconDescription;
        public static int expandable;
        public static int itemSpacing;
        public static int lineSpacing;
        public static int maxRowFolded;
        public static int maxRowUnfolded;
        public static int title;

        static {
            R.attr.deleteIconDescription = 0x7f0404ae;
            R.attr.expandable = 0x7f040527;
            R.attr.itemSpacing = 0x7f04061f;
            R.attr.lineSpacing = 0x7f040686;
            R.attr.maxRowFolded = 0x7f0406f7;
            R.attr.maxRowUnfolded = 0x7f0406f8;
            R.attr.title = 0x7f04091f;
        }

        private attr() {}
    }

    public static final class dimen {
        public static int coui_component_search_history_delete_icon_end_margin;
        public static int coui_component_search_history_delete_icon_size;
        public static int coui_component_search_history_flow_item_spacing;
        public static int coui_component_search_history_flow_line_spacing;
        public static int coui_component_search_history_flow_margin_top;
        public static int coui_component_search_history_padding_bottom;
        public static int coui_component_search_history_padding_end;
        public static int coui_component_search_history_padding_start;
        public static int coui_component_search_history_padding_top;
        public static int coui_component_search_history_title_margin_vertical;

        static {
            R.dimen.coui_component_search_history_delete_icon_end_margin = 0x7f070322;
            R.dimen.coui_component_search_history_delete_icon_size = 0x7f070323;
            R.dimen.coui_component_search_history_flow_item_spacing = 0x7f070324;
            R.dimen.coui_component_search_history_flow_line_spacing = 0x7f070325;
            R.dimen.coui_component_search_history_flow_margin_top = 0x7f070326;
            R.dimen.coui_component_search_history_padding_bottom = 0x7f070327;
            R.dimen.coui_component_search_history_padding_end = 0x7f070328;
            R.dimen.coui_component_search_history_padding_start = 0x7f070329;
            R.dimen.coui_component_search_history_padding_top = 0x7f07032a;
            R.dimen.coui_component_search_history_title_margin_vertical = 0x7f07032b;
        }

        private dimen() {}
    }

    public static final class drawable {
        public static int coui_component_expand_arrow_drop_down;
        public static int coui_component_expand_arrow_drop_up;
        public static int coui_component_expand_button_bg;
        public static int coui_component_icon_bg;
        public static int coui_component_search_history_delete;

        static {
            R.drawable.coui_component_expand_arrow_drop_down = 0x7f08032f;
            R.drawable.coui_component_expand_arrow_drop_up = 0x7f080330;
            R.drawable.coui_component_expand_button_bg = 0x7f080331;
            R.drawable.coui_component_icon_bg = 0x7f080333;
            R.drawable.coui_component_search_history_delete = 0x7f080335;
        }

        private drawable() {}
    }

    public static final class id {
        public static int coui_component_search_history_delete_icon;
        public static int coui_component_search_history_flow_container;
        public static int coui_component_search_history_title;
        public static int coui_component_search_history_title_bar;

        static {
            R.id.coui_component_search_history_delete_icon = 0x7f090100;
            R.id.coui_component_search_history_flow_container = 0x7f090101;
            R.id.coui_component_search_history_title = 0x7f090102;
            R.id.coui_component_search_history_title_bar = 0x7f090103;
        }

        private id() {}
    }

    public static final class layout {
        public static int coui_component_item_search_history;

        static {
            R.layout.coui_component_item_search_history = 0x7f0c0065;
        }

        private layout() {}
    }

    public static final class styleable {
        public static int COUIFlowLayout_expandable;
        public static int COUIFlowLayout_itemSpacing;
        public static int COUIFlowLayout_lineSpacing;
        public static int COUIFlowLayout_maxRowFolded;
        public static int COUIFlowLayout_maxRowUnfolded;
        public static int[] COUIFlowLayout;
        public static int COUISearchHistoryView_deleteIconDescription;
        public static int COUISearchHistoryView_expandable;
        public static int COUISearchHistoryView_maxRowFolded;
        public static int COUISearchHistoryView_title;
        public static int[] COUISearchHistoryView;

        static {
            styleable.COUIFlowLayout_itemSpacing = 1;
            styleable.COUIFlowLayout_lineSpacing = 2;
            styleable.COUIFlowLayout_maxRowFolded = 3;
            styleable.COUIFlowLayout_maxRowUnfolded = 4;
            styleable.COUIFlowLayout = new int[] {0x7f040527, 0x7f04061f, 0x7f040686, 0x7f0406f7, 0x7f0406f8};
            styleable.COUISearchHistoryView_expandable = 1;
            styleable.COUISearchHistoryView_maxRowFolded = 2;
            styleable.COUISearchHistoryView_title = 3;
            styleable.COUISearchHistoryView = new int[] {0x7f0404ae, 0x7f040527, 0x7f0406f7, 0x7f04091f};
        }

        private styleable() {}
    }
}

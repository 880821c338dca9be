package tv.danmaku.ijk.media.playerLib;

public final class R {
    public static final class drawable {
        public static final int ic_action_dark_aspect_ratio = 2130837617;
        public static final int ic_action_dark_filter = 2130837618;
        public static final int ic_action_dark_settings = 2130837619;
        public static final int ic_theme_description = 2130837622;
        public static final int ic_theme_folder = 2130837623;
        public static final int ic_theme_play_arrow = 2130837624;
        public static final int live_room_audio = 2130837625;
        public static final int live_room_seek_bar_point = 2130837626;
        public static final int scrubber_control_disabled_holo = 2130837639;
        public static final int scrubber_control_focused_holo = 2130837640;
        public static final int scrubber_control_normal_holo = 2130837641;
        public static final int scrubber_control_pressed_holo = 2130837642;
        public static final int scrubber_control_selector_holo = 2130837643;
        public static final int scrubber_primary_holo = 2130837644;
        public static final int scrubber_progress_horizontal_holo_dark = 2130837645;
        public static final int scrubber_secondary_holo = 2130837646;
        public static final int scrubber_track_holo_dark = 2130837647;
    }
    public static final class id {
        public static final int faster = 2131624122;
        public static final int ijkLib__relativeLayout = 2131624117;
        public static final int iv_background = 2131624115;
        public static final int mediacontroller_play_pause = 2131624118;
        public static final int mediacontroller_seekbar = 2131624120;
        public static final int mediacontroller_time_current = 2131624119;
        public static final int mediacontroller_time_total = 2131624121;
        public static final int normal = 2131623967;
        public static final int render_view = 2131623949;
        public static final int rll_options = 2131624116;
        public static final int slower = 2131624123;
    }
    public static final class string {
        public static final int N_A = 2131230765;
        public static final int TrackType_audio = 2131230766;
        public static final int TrackType_metadata = 2131230767;
        public static final int TrackType_subtitle = 2131230768;
        public static final int TrackType_timedtext = 2131230769;
        public static final int TrackType_unknown = 2131230770;
        public static final int TrackType_video = 2131230771;
        public static final int VideoView_ar_16_9_fit_parent = 2131230772;
        public static final int VideoView_ar_4_3_fit_parent = 2131230773;
        public static final int VideoView_ar_aspect_fill_parent = 2131230774;
        public static final int VideoView_ar_aspect_fit_parent = 2131230775;
        public static final int VideoView_ar_aspect_wrap_content = 2131230776;
        public static final int VideoView_ar_match_parent = 2131230777;
        public static final int VideoView_error_button = 2131230778;
        public static final int VideoView_error_text_invalid_progressive_playback = 2131230779;
        public static final int VideoView_error_text_unknown = 2131230780;
        public static final int VideoView_player_AndroidMediaPlayer = 2131230781;
        public static final int VideoView_player_IjkExoMediaPlayer = 2131230782;
        public static final int VideoView_player_IjkMediaPlayer = 2131230783;
        public static final int VideoView_player_none = 2131230784;
        public static final int VideoView_render_none = 2131230785;
        public static final int VideoView_render_surface_view = 2131230786;
        public static final int VideoView_render_texture_view = 2131230787;
        public static final int a_cache = 2131230788;
        public static final int app_name = 2131230804;
        public static final int close = 2131230809;
        public static final int exit = 2131230816;
        public static final int fps = 2131230818;
        public static final int ijkplayer_dummy = 2131230826;
        public static final int media_information = 2131230829;
        public static final int mi__selected_audio_track = 2131230830;
        public static final int mi__selected_video_track = 2131230831;
        public static final int mi_bit_rate = 2131230832;
        public static final int mi_channels = 2131230833;
        public static final int mi_codec = 2131230834;
        public static final int mi_frame_rate = 2131230835;
        public static final int mi_language = 2131230836;
        public static final int mi_length = 2131230837;
        public static final int mi_media = 2131230838;
        public static final int mi_pixel_format = 2131230839;
        public static final int mi_player = 2131230840;
        public static final int mi_profile_level = 2131230841;
        public static final int mi_resolution = 2131230842;
        public static final int mi_sample_rate = 2131230843;
        public static final int mi_stream_fmt1 = 2131230844;
        public static final int mi_type = 2131230845;
        public static final int recent = 2131230856;
        public static final int sample = 2131230857;
        public static final int settings = 2131230860;
        public static final int show_info = 2131230863;
        public static final int toggle_player = 2131230864;
        public static final int toggle_ratio = 2131230865;
        public static final int toggle_render = 2131230866;
        public static final int tracks = 2131230867;
        public static final int v_cache = 2131230868;
        public static final int vdec = 2131230869;
    }
    public static final class style {
        public static final int MediaController_SeekBar = 2131362024;
        public static final int MediaController_Text = 2131362025;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 2131296342;
        public static final int activity_vertical_margin = 2131296343;
        public static final int ijk_horizontal_margin = 2131296396;
        public static final int ijk_vertical_margin = 2131296397;
        public static final int space_70 = 2131296412;
    }
    public static final class color {
        public static final int black_overlay = 2131558412;
        public static final int ijk_color_blue_100 = 2131558455;
        public static final int ijk_color_blue_200 = 2131558456;
        public static final int ijk_color_blue_300 = 2131558457;
        public static final int ijk_color_blue_400 = 2131558458;
        public static final int ijk_color_blue_50 = 2131558459;
        public static final int ijk_color_blue_500 = 2131558460;
        public static final int ijk_color_blue_600 = 2131558461;
        public static final int ijk_color_blue_700 = 2131558462;
        public static final int ijk_color_blue_800 = 2131558463;
        public static final int ijk_color_blue_900 = 2131558464;
        public static final int ijk_color_blue_main = 2131558465;
        public static final int ijk_transparent_dark = 2131558466;
    }
    public static final class layout {
        public static final int ijk_media_control = 2130968626;
    }
}

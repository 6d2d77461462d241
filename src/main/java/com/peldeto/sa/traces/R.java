package com.peldeto.sa.traces;

/** Automatically generated file. DO NOT MODIFY **/
public final class R {
	public static final class attr {
		public static final int customFontTrace = 0x7f010000;
	}
	public static final class drawable {
		public static final int ic_launcher = 0x7f020083;
	}
	public static final class layout {
		/** Interface traces
		     ************************************************ **/
		public static final int layout_settings_single_trace_items = 0x7f030027;
	}
	public static final class string {
		/** Générique
		     ************************************************ **/
		public static final int app_name = 0x7f070000;
		public static final int export_trace = 0x7f070001;
		/** Mail **/
		public static final int export_email_trace_subject = 0x7f070002;
		public static final int export_email_trace_body = 0x7f070003;
		public static final int missing_mail = 0x7f070004;
		public static final int authority_export_log_provider = 0x7f070005;
	}
	public static final class dimen {
		/** Default screen margins, per the Android Design guidelines. **/
		public static final int activity_horizontal_margin = 0x7f060000;
		public static final int activity_vertical_margin = 0x7f060001;
	}
	public static final class id {
		public static final int action_settings = 0x7f0a0100;
		/** Interface traces
		     ************************************************ **/
		public static final int title_setting_item = 0x7f0a00aa;
	}
	public static final class menu {
		public static final int log_test = 0x7f0e0000;
	}
	public static final class style {
		/**
		        Base application theme, dependent on API level.
		        This theme is replaced by AppBaseTheme from res/values-vXX/styles.xml
		        on newer devices.
		     **/
		public static final int AppBaseTheme = 0x7f080000;
		/**
		        Application theme.
		     **/
		public static final int AppTheme = 0x7f080001;
	}
	public static final class styleable {
		/**
		 Attributes that can be used with a PeugeotCustomFontTrace.
		 <p>Includes the following attributes:</p>
		 <table>
		  <colgroup align="left" />
		  <colgroup align="left" />
		  <tr><th>Attribute</th><th>Description</th></tr>
		  <tr><td><code>{@link #PeugeotCustomFontTrace_customFontTrace com.peldeto.sa.traces:customFontTrace}</code></td><td></td></tr>
		 </table>
		 @see #PeugeotCustomFontTrace_customFontTrace
		 */
		public static final int[] PeugeotCustomFontTrace = {
			0x7f010000
		};
		/**
		  <p>This symbol is the offset where the {@link com.peldeto.sa.traces.R.styleable#PeugeotCustomFontTrace_customFontTrace}
		  attribute's value can be found in the {@link #PeugeotCustomFontTrace} array.


		  <p>Must be a string value, using '\\;' to escape characters such as '\\n' or '\\uxxxx' for a unicode character.
		  @attr name com.peldeto.sa.traces:customFontTrace
		*/
		public static final int PeugeotCustomFontTrace_customFontTrace = 0;
	};
}

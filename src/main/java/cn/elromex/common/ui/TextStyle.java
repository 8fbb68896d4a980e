/*
 * Colours the parts of a string marked with [color]...[/color], using one colour for all marked
 * parts.
 */
package cn.elromex.common.ui;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

public class TextStyle
{

	private static final String COLOR_OPEN = "[color]";

	private static final String COLOR_CLOSE = "[/color]";

	public static CharSequence getStyleTextCharSequence(Context context,
			int resourceID, int color)
	{
		return getStyleTextCharSequence(context.getString(resourceID), color);
	}

	public static CharSequence getStyleTextCharSequence(String text, int color)
	{
		// Example: "a[color]bc[/color]d" splits into "a" and "bc[/color]d". The second piece gets
		// its opening marker back, so each piece holds at most one pair.
		String[] texts = text.split("\\[color\\]");
		SpannableStringBuilder style = new SpannableStringBuilder();
		for (int i = 0; i < texts.length; i++)
		{
			String currentText = texts[i];
			// A piece without a closing marker keeps no opening marker, so the helper returns it
			// unchanged.
			if (currentText.contains(COLOR_CLOSE))
			{
				currentText = COLOR_OPEN + currentText;
			}
			Log.i("getStyleTextCharSequence", currentText + ":" + color);
			style.append(getStyleTextCharSequenceSimple(currentText, color));
		}
		return style;
	}

	/**
	 * For "[color]bc[/color]d": the open marker is at 0 and the close marker at 9. The text is
	 * rebuilt as "" + "bc" + "d" = "bcd". endIndex = 0 + (9 - 7) = 2, so the span covers "bc".
	 */
	private static CharSequence getStyleTextCharSequenceSimple(String text,
			int color)
	{
		CharSequence charSequence = null;
		try
		{
			StringBuffer stringBuffer = new StringBuffer();
			// With no opening marker, indexOf returns -1 and substring throws, so the catch below
			// returns the text as is.
			stringBuffer.append(text.substring(0,
					text.indexOf(TextStyle.COLOR_OPEN)));
			stringBuffer.append(text.substring(text
					.indexOf(TextStyle.COLOR_OPEN)
					+ TextStyle.COLOR_OPEN.length(), text
					.indexOf(TextStyle.COLOR_CLOSE)));
			stringBuffer.append(text.substring(text
					.indexOf(TextStyle.COLOR_CLOSE)
					+ TextStyle.COLOR_CLOSE.length(), text.length()));

			final SpannableStringBuilder style = new SpannableStringBuilder(
					stringBuffer.toString());
			charSequence = style;
			int startIndex = text.indexOf(TextStyle.COLOR_OPEN);
			int endIndex = startIndex
					+ (text.indexOf(TextStyle.COLOR_CLOSE) - (startIndex + TextStyle.COLOR_OPEN
							.length()));
			style
					.setSpan(new ForegroundColorSpan(color), startIndex,
							endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		catch (Exception e)
		{
			// 没有颜色标记时原样返回
			charSequence = text;
		}

		return charSequence;
	}

}

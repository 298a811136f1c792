/*
 * TimePickerDialog reports hourOfDay in 24-hour form, 0 to 23, whatever the display mode. The
 * picker view is ignored, and each new pick overwrites timeView6's earlier text.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.zj360.app.shop.shop.ShopSettingAcivity;

/**
 * Writes the picked time, formatted by ShopSettingAcivity.formatTime, into timeView6.
 */
public final class TimeSetListener6 implements TimePickerDialog.OnTimeSetListener {
	final ShopSettingAcivity activity;

	public TimeSetListener6(final ShopSettingAcivity activity) {
		this.activity = activity;
	}
	
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		activity.timeView6.setText(ShopSettingAcivity.formatTime(hourOfDay, minute));
	}

}

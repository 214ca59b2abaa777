/*
 * Builds pickers from the bigkoo pickerview library with a shared look: white background and title
 * bar, red divider and submit button, gray cancel and unselected text, and black selected text.
 * The stored context is handed to each builder. One method makes a three-level option picker, and
 * the other two make date pickers that differ in their visible columns and allowed range. None of
 * the methods shows the picker; callers receive the built view.
 */
package com.dordelio.post.utils;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import java.util.Calendar;
import java.util.List;

/**
 * picker的公有方法
 */
public class PickerUtil<T> {

	private Context mContext;
	
	public PickerUtil(Context context) {
		this.mContext = context;
	}
	
	/**
	 * 初始化三级联动选择图
	 * @return
	 */
	public OptionsPickerView initOptionPicker(List<T> options1Items,List<T> options2Items, 
			List<T> options3Items,OptionsPickerView.OnOptionsSelectListener optionsSelectListener){
		// setSelectOptions(0, 0, 1) preselects the first item in the first two columns and the
		// second item in the third.
		OptionsPickerView pvOptions = new OptionsPickerView
				.Builder(mContext, optionsSelectListener)
				.setContentTextSize(15)
				.setDividerColor(Color.RED)
				.setSelectOptions(0, 0, 1)
				.setBgColor(Color.WHITE)
				.setTitleBgColor(Color.WHITE)
				.setTitleColor(Color.WHITE)
				.setSubCalSize(14)
				.setCancelColor(Color.parseColor("#999999"))
				.setSubmitColor(Color.RED)
				.setSubmitText("完成")
				.setTextColorCenter(Color.BLACK) // 设置选中项文字颜色
				.setTextColorOut(Color.parseColor("#999999"))
				.setLineSpacingMultiplier(3)
				.isCenterLabel(false)
				.setBackgroundId(0x66000000)
				.build();
		// The three lists fill the three columns in order.
		pvOptions.setPicker(options1Items,options2Items,options3Items);//三级选择器
		
		return pvOptions;
	}
	
	
	/**
	 * 日期选择器
	 * @return
	 */
	public TimePickerView initOptionPicker(TimePickerView.OnTimeSelectListener timeSelectListener){
		// Calendar的月份是从0-11的
		Calendar selectedDate = Calendar.getInstance();//系统当前时间
		// The type flags turn on only the month and day columns, and their labels are empty. Start
		// and end bound the scroll range, and selectedDate, the current time, sets where the
		// picker starts.
		Calendar startDate = Calendar.getInstance();
		startDate.set(2013,0,1);
		Calendar endDate = Calendar.getInstance();
		endDate.set(2013,11,28);

		//时间选择器
		TimePickerView pvTime = new TimePickerView
				.Builder(mContext, timeSelectListener)
				.setType(new boolean[]{false, true, true, false, false, false})
				.setLabel("","","","点","分","")
				.isCenterLabel(false)//是否只显示中间的选中项的label文字,false则每项item全部都带有label
				.setSubCalSize(14)
				.setTitleSize(13)
				.setBgColor(Color.WHITE)
				.setTitleBgColor(Color.WHITE)
				.setTitleColor(Color.WHITE)
				.setCancelColor(Color.parseColor("#999999"))
				.setSubmitColor(Color.RED)
				.setTextColorCenter(Color.BLACK)
				.setTextColorOut(Color.parseColor("#999999"))
				.setContentSize(14)
				.isCenterLabel(false)
				.setDate(selectedDate)
                .setRangDate(startDate,endDate)
				.setBackgroundId(0x66000000) //设置外部遮罩颜色
				.setDecorView(null)
				.setLineSpacingMultiplier(2f)
				.setDividerColor(Color.RED)
				.build();

		return pvTime;
	}

	/**
	 * 带确认日期的picker
	 * @return
	 */
	public TimePickerView initCustomTimePicker(TimePickerView.OnTimeSelectListener timeSelectListener){
		// Calendar的月份是从0-11的
		Calendar selectedDate = Calendar.getInstance();//系统当前时间
		// Built the same way as the date picker above, except that the type array also turns on
		// the year column and the labels mark year, month and day.
		Calendar startDate = Calendar.getInstance();
		startDate.set(2014, 1, 23);
		Calendar endDate = Calendar.getInstance();
		endDate.set(2027, 2, 28);

		//时间选择器
		TimePickerView pvTime = new TimePickerView
				.Builder(mContext, timeSelectListener)
				.setType(new boolean[]{true, true, true, false, false, false})
				.setLabel("年","月","日","点","分","")
				.isCenterLabel(false)//是否只显示中间的选中项的label文字,false则每项item全部都带有label
				.setSubCalSize(14)
				.setTitleSize(13)
				.setBgColor(Color.WHITE)
				.setTitleBgColor(Color.WHITE)
				.setTitleColor(Color.WHITE)
				.setCancelColor(Color.parseColor("#999999"))
				.setSubmitColor(Color.RED)
				.setTextColorCenter(Color.BLACK)
				.setTextColorOut(Color.parseColor("#999999"))
				.setContentSize(14)
				.isCenterLabel(false)
				.setDate(selectedDate)
				.setRangDate(startDate,endDate)
				.setBackgroundId(0x66000000) //设置外部遮罩颜色
				.setDecorView(null)
				.setLineSpacingMultiplier(2f)
				.setDividerColor(Color.RED)
				.build();

		return pvTime;
	}
}

package com.belvoro.xsteacher.fragment;

/**
 * The time slots of 星期一 in SelectTimeActivity.
 */
public class MondayFragment extends WeekdayBaseFragment {
}

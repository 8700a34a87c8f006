package com.belvoro.xsteacher.fragment;

/**
 * The time slots of 星期日 in SelectTimeActivity.
 */
public class SundayFragment extends WeekdayBaseFragment {
}

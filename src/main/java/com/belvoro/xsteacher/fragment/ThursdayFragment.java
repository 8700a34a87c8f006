package com.belvoro.xsteacher.fragment;

/**
 * The time slots of 星期四 in SelectTimeActivity.
 */
public class ThursdayFragment extends WeekdayBaseFragment {
}

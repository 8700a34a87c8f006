package com.belvoro.xsteacher.fragment;

/**
 * The time slots of 星期六 in SelectTimeActivity.
 */
public class SaturdayFragment extends WeekdayBaseFragment {
}

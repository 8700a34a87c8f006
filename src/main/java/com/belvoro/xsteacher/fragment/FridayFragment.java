package com.belvoro.xsteacher.fragment;

/**
 * The time slots of 星期五 in SelectTimeActivity.
 */
public class FridayFragment extends WeekdayBaseFragment {
}

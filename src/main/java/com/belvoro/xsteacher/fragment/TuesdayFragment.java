package com.belvoro.xsteacher.fragment;

/**
 * The time slots of 星期二 in SelectTimeActivity.
 */
public class TuesdayFragment extends WeekdayBaseFragment {
}

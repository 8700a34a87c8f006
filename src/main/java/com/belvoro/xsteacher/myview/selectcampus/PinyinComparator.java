package com.belvoro.xsteacher.myview.selectcampus;

import java.util.Comparator;

public class PinyinComparator implements Comparator<CampusOfCityBean> {


    @Override
    public int compare(CampusOfCityBean o1, CampusOfCityBean o2) {
        return sort(o1, o2);
    }

    private int sort(CampusOfCityBean o1, CampusOfCityBean o2)
    {
        int ch1 = o1.getFirstPinYin().toUpperCase().charAt(0);
        int ch2 = o2.getFirstPinYin().toUpperCase().charAt(0);
        // Codes 65 to 90 are 'A' to 'Z'. Two entries starting with letters compare by full pinyin;
        // any entry not starting with a letter sorts after them, and two such entries compare by
        // full pinyin too.
        if (ch1 >= 65 && ch1 <= 90)
        {
            if (ch2 >= 65 && ch2 <= 90)
            {

                return o1.getPinYin().compareTo(o2.getPinYin());
            }
            else
                return -1;
        }
        else if (ch2 >= 65 && ch2 <= 90)
            return 1;
        else
            return o1.getPinYin().compareTo(o2.getPinYin());
    }
}

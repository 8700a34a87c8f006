package com.belvoro.xsteacher.jobs;

import com.belvoro.xsteacher.Jobs;
import com.belvoro.xsteacher.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Test
    public void passwordLoginOpensMainScreen() throws Exception {
        assertTrue(Jobs.login(Jobs.PHONE, Jobs.PASSWORD) instanceof MainActivity);
    }
}

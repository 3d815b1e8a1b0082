package app.day.xxjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.day.xxjz.bean.UserInfoBean;
import app.day.xxjz.util.SplitUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Checks that the SplitUtil singleton, given the application context, returns null before any user
 * is saved and returns the saved user's id and name after setUserInfo.
 */
public class SplitUtilTest extends AppTest {

    @Test
    public void savedUserComesBackAndNothingBeforeSave() {
        SplitUtil util = SplitUtil.getInstance();
        // The context is set before any get or set call.
        util.setContext(RuntimeEnvironment.getApplication());
        assertNull(util.getUserInfo());

        UserInfoBean user = new UserInfoBean();
        user.setUserId(42);
        user.setUsername("xiaoming");
        util.setUserInfo(user);
        assertEquals(42, util.getUserInfo().getUserId());
        assertEquals("xiaoming", util.getUserInfo().getUsername());
    }
}

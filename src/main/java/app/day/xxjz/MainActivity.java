package app.day.xxjz;

/**
 * The main screen as the splash names it when the open tag is off.
 */
public class MainActivity extends SecondManActivity {
}

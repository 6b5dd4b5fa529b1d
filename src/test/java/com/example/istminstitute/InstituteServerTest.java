package com.example.istminstitute;

import static com.example.istminstitute.FormTest.choose;
import static com.example.istminstitute.FormTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The jobs that talk to the institute's server, against the stand-in in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class InstituteServerTest {

    private static Process server;
    private static BufferedReader serverOutput;

    @BeforeClass
    public static void startServer() throws IOException {
        int port;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        server = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "stubs/InstituteServer.java", String.valueOf(port))
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        serverOutput = new BufferedReader(new InputStreamReader(server.getInputStream()));
        assertTrue(serverOutput.readLine().startsWith("listening on"));
        System.setProperty("server_url", "http://127.0.0.1:" + port + "/mobile_app/");
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
        System.clearProperty("server_url");
    }

    /** Idles the main looper until the replies that arrive on other threads make it true. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static Form filledForm() {
        Form form = Robolectric.buildActivity(Form.class).setup().get();
        type(form, R.id.name, "Asha Rao");
        type(form, R.id.email, "asha@example.com");
        type(form, R.id.phone, "9876543210");
        type(form, R.id.cname, "City College");
        choose(form, R.id.state, "Kerala");
        choose(form, R.id.city, "Kollam");
        choose(form, R.id.course_level, "Diploma");
        choose(form, R.id.course, "Diploma in Big Data Analytics (DBDA)");
        return form;
    }

    @Test
    public void enquiryReachesTheServerAndOpensHomeWithItsId() throws Exception {
        Form form = filledForm();
        form.findViewById(R.id.save).performClick();

        await(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent home = shadowOf(form).getNextStartedActivity();
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        assertEquals("enquiry " + home.getIntExtra("id", -1) + ": {name=Asha Rao, email=asha@example.com,"
                        + " phone=9876543210, state=Kerala, city=Kollam, courselevel=Diploma,"
                        + " course=Diploma in Big Data Analytics (DBDA), cname=City College}",
                serverOutput.readLine());
    }

    @Test
    public void enquiryAnsweredWithAMessageInsteadOfAnIdShowsItAndKeepsTheFormOpen() throws Exception {
        HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        refusing.createContext("/", exchange -> {
            byte[] reply = "Enquiry not saved".getBytes();
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        refusing.start();
        String stub = System.getProperty("server_url");
        System.setProperty("server_url", "http://127.0.0.1:" + refusing.getAddress().getPort() + "/");
        try {
            Form form = filledForm();
            form.findViewById(R.id.save).performClick();
            await(() -> ShadowToast.getLatestToast() != null);
            assertEquals("Enquiry not saved", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(form).getNextStartedActivity());
        } finally {
            System.setProperty("server_url", stub);
            refusing.stop(0);
        }
    }

    @Test
    public void saveShowsTheFirstMissingRequirementAndSendsNothing() throws Exception {
        Form form = filledForm();
        type(form, R.id.cname, "");
        form.findViewById(R.id.save).performClick();
        assertEquals("Field is required", ((EditText) form.findViewById(R.id.cname)).getError());

        type(form, R.id.cname, "City College");
        choose(form, R.id.state, "Select State");
        form.findViewById(R.id.save).performClick();
        TextView state = (TextView) ((Spinner) form.findViewById(R.id.state)).getSelectedView();
        assertEquals("Please select an option", state.getError());

        choose(form, R.id.state, "Goa");
        choose(form, R.id.course_level, "Select Course Level");
        form.findViewById(R.id.save).performClick();
        TextView level = (TextView) ((Spinner) form.findViewById(R.id.course_level)).getSelectedView();
        assertEquals("Please select an option", level.getError());

        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(serverOutput.ready());
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void onlineCoursesListTheServersCoursesAndOpenOne() throws Exception {
        List<String> courses = Files.readAllLines(Path.of("stubs", "courses.csv"));
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(R.id.online_courses).performClick();
        CourseList list = Robolectric.buildActivity(CourseList.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        LinearLayout cards = list.findViewById(R.id.linearLayout3);
        await(() -> cards.getChildCount() > 0);
        assertEquals(courses.size(), cards.getChildCount());

        cards.getChildAt(1).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(Courses.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("urlValue").endsWith("/mobile_app/course.php?id=2"));

        Courses details = Robolectric.buildActivity(Courses.class, opened).setup().get();
        LinearLayout rows = details.findViewById(R.id.linearLayout2);
        await(() -> rows.getChildCount() == 7);
        ScreensTest.assertRowValues(rows, courses.get(1).split(","));
    }

    @Test
    public void courseTheServerDoesNotHaveShowsAMessageAndNoRows() throws Exception {
        Intent missing = new Intent().putExtra("urlValue", System.getProperty("server_url") + "course.php?id=99");
        Courses details = Robolectric.buildActivity(Courses.class, missing).setup().get();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(0, ((LinearLayout) details.findViewById(R.id.linearLayout2)).getChildCount());
    }
}

/*
 * Robolectric tests that drive the current meeting card's notice features against the stub server.
 * They cover the notices a user got for a meeting (confirming and replying), the list of previous
 * meetings, composing a notice and picking its receivers, and the receipt summary with its
 * reminders. Every test begins with card(), which logs in, opens MainActivity and returns channel
 * 1's meeting row; the test then taps one of the card's buttons and follows the started activity.
 * Checks look both at the screens and at the server's notice records, which receiver() reads.
 * chooseReceivers and Picker hold the round trip to the address-book picker and back.
 */
package com.pelsanex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelsanex.customview.WhtArrowRowView;
import com.pelsanex.view.activity.ConfirmMeetMsgActivity;
import com.pelsanex.view.activity.ConsiderationActivity;
import com.pelsanex.view.activity.LoginActivity;
import com.pelsanex.view.activity.MainActivity;
import com.pelsanex.view.activity.MeetAddressBookActivity;
import com.pelsanex.view.activity.NewsDetailsActivity;
import com.pelsanex.view.activity.NotificationMeetingActivity;
import com.pelsanex.view.activity.PreviousMeetingsActivity;
import com.pelsanex.view.activity.ReceiveMeetNoticeActivity;
import com.pelsanex.view.activity.SendMeetNoticeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.pelsanex.MeetingTest.meetRow;
import static com.pelsanex.MeetingTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notices of a meeting, previous meetings, sending a notice and its receipts. */
public class MeetingNoticeTest extends AppTestBase {

    /**
     * Set by card() and used afterwards to take the activity the card started, so each test calls
     * card() before reading it.
     */
    private MainActivity main;

    /**
     * Returns row 0 of channel 1's meeting list only once meetRow finds it bound with its title;
     * the row is looked up again after the wait rather than kept from the condition.
     */
    private View card() throws Exception {
        login();
        main = start(MainActivity.class);
        waitFor(() -> meetRow(main, 1) != null);
        return meetRow(main, 1);
    }

    /**
     * Delegates to MeetingTest.text, which casts the found view to TextView, so id must name a
     * TextView inside parent.
     */
    private static String text(View parent, int id) {
        return MeetingTest.text(parent, id);
    }

    /**
     * Walks every server notice whose message_id matches, then that notice's receivers array, and
     * returns the first entry whose user_id equals userId; null when no notice or receiver
     * matches, so callers that chain getIntValue on it fail on a miss.
     */
    private JSONObject receiver(int messageId, String userId) {
        for (Object n : server.notices()) {
            if (((JSONObject) n).getIntValue("message_id") != messageId) continue;
            for (Object r : ((JSONObject) n).getJSONArray("receivers")) {
                if (((JSONObject) r).getString("user_id").equals(userId)) return (JSONObject) r;
            }
        }
        return null;
    }

    /**
     * The wait needs both the exact row count and a bound title in row 0, so rows must equal what
     * the server holds for this user and meeting, or the wait never ends.
     */
    private NotificationMeetingActivity notices(Intent intent, int rows) throws Exception {
        NotificationMeetingActivity screen = start(NotificationMeetingActivity.class, intent);
        RecyclerView list = screen.findViewById(R.id.recycle_notification_meeting);
        waitFor(() -> list.getAdapter().getItemCount() == rows && row(list, 0).findViewById(R.id.title_txt) != null);
        return screen;
    }

    @Test
    public void myNoticesForAMeeting_confirmAndReply() throws Exception {
        // Adds notices 504 and 505 for meeting 101, addressed only to this user with state 0; the
        // minute of sendtime is id % 10, so 504 gets 09:04:00 and 505 gets 09:05:00, which makes
        // 505 the later one.
        for (int id = 504; id <= 505; id++) {
            server.notices().add(JSON.parseObject("{\"message_id\":" + id + ",\"meet_id\":101,\"sender\":\"1001\",\"content\":\"通知" + id
                    + "\",\"sendtime\":\"2024-06-16 09:0" + id % 10 + ":00\",\"receivers\":[{\"user_id\":\"1001\",\"state\":0}]}"));
        }
        click(card(), R.id.msg_rl);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Three rows: the two just added plus the notice the server already holds for this
        // meeting; the checks below expect the newest (505) at row 0 and the older existing notice
        // at row 2.
        NotificationMeetingActivity screen = notices(intent, 3);
        RecyclerView list = screen.findViewById(R.id.recycle_notification_meeting);
        assertEquals("通知505", text(row(list, 0), R.id.title_txt));
        assertEquals("请于6月18日8:30前到三楼会议室签到。", text(row(list, 2), R.id.title_txt));
        assertEquals("2024-06-15 10:00:00", text(row(list, 2), R.id.time_txt));

        // The existing notice in row 2 is message 501; confirming it should set this user's
        // receiver state to 1 with reply "收到", after which the row hides both its confirm button
        // and its red dot.
        row(list, 2).findViewById(R.id.confirmation_receipt_txt).performClick();
        waitFor(() -> receiver(501, USER_ID).getIntValue("state") == 1);
        assertEquals("收到", receiver(501, USER_ID).getString("reply"));
        waitFor(() -> row(list, 2).findViewById(R.id.confirmation_receipt_txt).getVisibility() == View.GONE);
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.red_spot_view).getVisibility());

        // Row 0 gets an empty reply and row 1 a typed one; the assertions after the loop show that
        // an empty reply is stored as "收到", the same as a plain confirmation.
        String[] replies = {"", "已审阅，准时参加。"};
        for (int i = 0; i < 2; i++) {
            row(list, i).findViewById(R.id.answer_question_txt).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.content_msg_edit)).setText(replies[i]);
            dialog.findViewById(R.id.confirm_btn).performClick();
            // Rows are newest first, so row i is message 505 - i: i = 0 gives 505, i = 1 gives
            // 504.
            int id = 505 - i;
            waitFor(() -> receiver(id, USER_ID).getIntValue("state") == 1);
        }
        assertEquals("收到", receiver(505, USER_ID).getString("reply"));
        assertEquals("已审阅，准时参加。", receiver(504, USER_ID).getString("reply"));
        // After the confirmations the notices screen reports RESULT_OK to whoever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void previousMeetingsWithNoticeAndSummaryButtons() throws Exception {
        // The history button starts PreviousMeetingsActivity, which next() takes from main.
        click(card(), R.id.history_rl);
        PreviousMeetingsActivity screen = (PreviousMeetingsActivity) next(main);
        RecyclerView list = screen.findViewById(R.id.recycle_previous_meetings);
        // Two past meetings are expected: row 0 is meeting 102 and row 1 is meeting 103, as the
        // names below say.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && row(list, 0).findViewById(R.id.tv_news_title) != null);
        View m102 = row(list, 0), m103 = row(list, 1);
        assertEquals("第十一次常委会议", text(m102, R.id.tv_news_title));
        assertEquals("2024-04-16 09:00", text(m102, R.id.time_txt));
        // Meeting 102 shows both the red dot and the notice button, while meeting 103 has its
        // notice button gone.
        assertEquals(View.VISIBLE, m102.findViewById(R.id.red_spot_view).getVisibility());
        assertEquals(View.VISIBLE, m102.findViewById(R.id.notice_msg_txt).getVisibility());
        assertEquals("第十次常委会议", text(m103, R.id.tv_news_title));
        assertEquals(View.GONE, m103.findViewById(R.id.notice_msg_txt).getVisibility());

        m102.findViewById(R.id.notice_msg_txt).performClick();
        // The notice button opens the notices screen for that meeting, which holds exactly one
        // notice for this user.
        NotificationMeetingActivity notices = notices(shadowOf(screen).getNextStartedActivity(), 1);
        assertEquals("请提前审阅第十一次常委会议材料。",
                text(row(notices.findViewById(R.id.recycle_notification_meeting), 0), R.id.title_txt));

        // The summary button opens the article screen with the server's summary address for
        // meeting 103.
        m103.findViewById(R.id.meet_summary_txt).performClick();
        Intent summary = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals(server.base() + "summary/103", summary.getStringExtra("url"));

        // Tapping the row itself opens the deliberation screen with the meeting id as the "id"
        // extra.
        m103.performClick();
        Intent meeting = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConsiderationActivity.class.getName(), meeting.getComponent().getClassName());
        assertEquals(103, meeting.getIntExtra("id", 0));

        // a row bound again keeps its review badge
        list.getAdapter().notifyItemChanged(0);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.red_spot_view).getVisibility());
    }

    /** Opens the receiver picker from the send screen, lets {@code pick} tick people, confirms and hands the result back. */
    private void chooseReceivers(SendMeetNoticeActivity send, Picker pick) throws Exception {
        // peekNextStartedActivity leaves the intent queued so next(send) can still take it, while
        // open is kept as the request intent for receiveResult below.
        click(send.getWindow().getDecorView(), R.id.add_receive_txt);
        Intent open = shadowOf(send).peekNextStartedActivity();
        MeetAddressBookActivity book = (MeetAddressBookActivity) next(send);
        RecyclerView people = book.findViewById(R.id.recycle_address_book);
        // The picker always lists four people; the wait also needs row 0 bound before pick can tap
        // rows.
        waitFor(() -> people.getAdapter().getItemCount() == 4 && row(people, 0).findViewById(R.id.name) != null);
        pick.pick(book, people);
        // Gives pending work time to run after the picks and before confirming.
        runFor(50);
        click(book.getWindow().getDecorView(), R.id.select_confirm_txt);
        assertTrue(book.isFinishing());
        // Hands the picker's result code and data to the send screen as a delivered activity
        // result; without it the send screen's chosen list never changes.
        shadowOf(send).receiveResult(open, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        runFor(50);
    }

    /**
     * A lambda type that may throw, because the click and row helpers it calls declare Exception.
     */
    private interface Picker {
        void pick(MeetAddressBookActivity book, RecyclerView people) throws Exception;
    }

    @Test
    public void sendNoticeToPickedReceivers_theySeeIt() throws Exception {
        click(card(), R.id.send_notice);
        SendMeetNoticeActivity send = (SendMeetNoticeActivity) next(main);
        assertEquals("第十二次常委会议（第一次全体会议）", text(send.getWindow().getDecorView(), R.id.meet_title_txt));
        // No message content has been entered yet at this point.
        click(send.getWindow().getDecorView(), R.id.send_btn); // no text yet: the server refuses
        waitFor(() -> "发送失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed send must leave the compose screen open so the user can fix it.
        assertFalse(send.isFinishing());
        ((EditText) send.findViewById(R.id.notice_content_edit)).setText("请携带身份证件参会。");
        RecyclerView chosen = send.findViewById(R.id.receive_recycle);

        // Select-all ticks all four people.
        chooseReceivers(send, (book, people) -> click(book.getWindow().getDecorView(), R.id.selectall_txt));
        assertEquals(4, chosen.getAdapter().getItemCount());
        // again, the picker shows the four ticked; untick 陈刚
        chooseReceivers(send, (book, people) -> row(people, 0).performClick());
        // Unticking row 0 leaves three, in the picker's order.
        assertEquals(3, chosen.getAdapter().getItemCount());
        assertEquals("李华", text(row(chosen, 0), R.id.name));

        click(send.getWindow().getDecorView(), R.id.send_btn);
        waitFor(send::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // The sent notice is the last one in the server's list.
        JSONObject sent = server.notices().getJSONObject(server.notices().size() - 1);
        assertEquals("请携带身份证件参会。", sent.getString("content"));
        assertEquals(101, sent.getIntValue("meet_id"));
        JSONArray receivers = sent.getJSONArray("receivers");
        assertEquals(3, receivers.size());
        // The receivers keep the picker's order, without the person unticked from row 0.
        assertEquals("1002", receivers.getJSONObject(0).getString("user_id"));
        assertEquals("1003", receivers.getJSONObject(1).getString("user_id"));
        assertEquals("1005", receivers.getJSONObject(2).getString("user_id"));

        // 李华 logs in and finds it among his notices of the meeting
        logIn(start(LoginActivity.class), "13800000002");
        // A bare intent carrying meeting id 101: the new receiver sees two notices for the
        // meeting, the new one first.
        NotificationMeetingActivity notices = notices(new Intent().putExtra("id", 101), 2);
        assertEquals("请携带身份证件参会。", text(row(notices.findViewById(R.id.recycle_notification_meeting), 0), R.id.title_txt));
    }

    @Test
    public void receiptsCounts_confirmations_resendToChosen() throws Exception {
        // The receipts screen shows three receivers, two without a response and one confirmed.
        click(card(), R.id.receive_notice);
        ReceiveMeetNoticeActivity receipts = (ReceiveMeetNoticeActivity) next(main);
        View root = receipts.getWindow().getDecorView();
        waitFor(() -> "3人".equals(((WhtArrowRowView) root.findViewById(R.id.receive_wr)).getRightText()));
        assertEquals("2024-06-15 10:00:00", ((WhtArrowRowView) root.findViewById(R.id.send_time_wr)).getRightText());
        assertEquals("2人", ((WhtArrowRowView) root.findViewById(R.id.no_response_wr)).getRightText());
        assertEquals("1人", ((WhtArrowRowView) root.findViewById(R.id.confirm_wr)).getRightText());
        // Changing the row's left text replaces only its title; the right-hand value stays as it
        // was.
        WhtArrowRowView sent = root.findViewById(R.id.send_time_wr);
        sent.setLeftText("发出时间");
        assertEquals("发出时间", text(sent, R.id.title_txtv));
        assertEquals("2024-06-15 10:00:00", sent.getRightText());
        // One chip for each receiver who has not responded, in the order checked below.
        RecyclerView chips = receipts.findViewById(R.id.noresponse_recycle);
        assertEquals(2, chips.getAdapter().getItemCount());
        assertEquals("张明", text(row(chips, 0), R.id.name));
        assertEquals("王芳", text(row(chips, 1), R.id.name));

        // The confirmed row opens the list of confirmations, each showing the person's reply text.
        click(root, R.id.confirm_wr);
        ConfirmMeetMsgActivity confirmed = (ConfirmMeetMsgActivity) next(receipts);
        RecyclerView list = confirmed.findViewById(R.id.recycle_confirm);
        waitFor(() -> list.getAdapter().getItemCount() == 1 && row(list, 0).findViewById(R.id.confirm_name_txt) != null);
        assertEquals("李华", text(row(list, 0), R.id.confirm_name_txt));
        assertEquals("收到，准时参加。", text(row(list, 0), R.id.content_confirm_txt));

        // Gives pending work time to run before the first send.
        runFor(50);
        click(root, R.id.send_btn);
        // Waits long enough that a request, if one were made, would reach the server before the
        // negative check below.
        runFor(300);
        assertEquals("请选择接受者", ShadowToast.getTextOfLatestToast());
        assertFalse(receipts.isFinishing());
        // Sending with no chip chosen must leave message 501's receivers without a "remind" field.
        assertFalse(receiver(501, "1003").containsKey("remind"));

        // Choosing the second chip, which belongs to user 1003 according to the checks after the
        // send.
        row(chips, 1).findViewById(R.id.name).performClick();
        chips.getAdapter().notifyItemChanged(1); // bound again, the chosen one still looks chosen
        // A chosen chip is drawn with white text, even after it is bound again.
        assertEquals(receipts.getResources().getColor(R.color.color_white), ((TextView) row(chips, 1).findViewById(R.id.name)).getCurrentTextColor());
        click(root, R.id.send_btn);
        waitFor(receipts::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // Only the chosen receiver gets remind = 1; the receiver who already confirmed stays
        // untouched.
        assertEquals(1, receiver(501, "1003").getIntValue("remind"));
        assertFalse(receiver(501, USER_ID).containsKey("remind"));
    }
}

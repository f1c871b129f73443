/*
 * Checks the team extension screen reached from the 个人中心 tab. extendTeam() logs in as the manager,
 * opens the screen and waits for the invitation code. The test then shares that code and opens the
 * list of past invitations.
 */
package com.rensatra.yunxiao.broker;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.rensatra.yunxiao.R;
import com.rensatra.yunxiao.activity.MainActivity;
import com.rensatra.yunxiao.activity.broactivity.BroExtandTeamActivity;
import com.rensatra.yunxiao.activity.broactivity.BroShowInvitationActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXApiStandIn;

import org.junit.Test;

/** Extend team: invitation code and WeChat share, past invitations. */
public class BroTeamTest extends BrokerTest {

    /** 个人中心 → 发展渠道, once the code is shown. */
    private BroExtandTeamActivity extendTeam() {
        MainActivity main = loginAs("manager");
        main.findViewById(R.id.personalCenter).performClick();
        // The tab's views appear asynchronously, so the row is looked up only once it exists and
        // is shown.
        idleUntil(() -> main.findViewById(R.id.rl_extand_team) != null && main.findViewById(R.id.rl_extand_team).isShown());
        BroExtandTeamActivity team = open(main, R.id.rl_extand_team, BroExtandTeamActivity.class);
        idleUntil(() -> !text(team, R.id.tv_code).isEmpty());
        return team;
    }

    @Test
    public void codeIsSharedToWeChatAndPastInvitationsAreListed() {
        BroExtandTeamActivity team = extendTeam();
        assertEquals("LJJ2001", text(team, R.id.tv_code));
        // Counting the sent requests first means the share's request sits at index sent, whatever
        // WXApiStandIn already holds.
        int sent = WXApiStandIn.getSentRequests().size();
        team.findViewById(R.id.button_shared).performClick();
        idleUntil(() -> WXApiStandIn.getSentRequests().size() > sent);
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXApiStandIn.getSentRequests().get(sent);
        // The shared page carries the code at the end of its link, and the last field is the
        // request's scene.
        assertEquals("http://m.sales.example/invite/LJJ2001|李经纪邀请您加入华景花园经纪人团队|推荐客户赚佣金，成交即结算|0",
                ((WXWebpageObject) req.message.mediaObject).webpageUrl + "|" + req.message.title + "|" + req.message.description + "|" + req.scene);

        BroShowInvitationActivity past = open(team, R.id.tv_show_invitation, BroShowInvitationActivity.class);
        ListView list = past.findViewById(R.id.mListView);
        idleUntil(() -> list.getAdapter() != null);
        // The two invitations made with this code are listed newest first: 45 days back, then 60
        // days back.
        assertEquals("孙经纪|" + TODAY.minusDays(45) + " 09:00:00|邀请码: LJJ2001|\n赵经纪|" + TODAY.minusDays(60) + " 09:00:00|邀请码: LJJ2001|\n",
                rows(list));
    }
}

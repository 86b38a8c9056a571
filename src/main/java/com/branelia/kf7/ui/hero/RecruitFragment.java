/*
 * Recruit page for one siege team, set through setTeam. loadData builds one SoldierEntry per
 * cached skill effect, filled from the team's recruit records when there are any and from the
 * effect template otherwise, then sorts them by order. The start frame launches LoadTask, and
 * appendData shows that frame only while no records exist. As a Callback, invoke reveals the
 * description and result frames with the joined-count and item text, updates the currency button
 * and fades the result in. The static refreshMembers applies update lists to whichever
 * RecruitFragment is the current panel.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.animation.FadeAnimator;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.heroui.WoodButton;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.model.SiegeState;
import com.branelia.kf7.model.SoldierEntry;
import com.branelia.kf7.model.CardRecord;
import com.branelia.kf7.model.SkillEffect;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.ui.alert.HeroAlert;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.ui.list.SoldierGridAdapter;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class RecruitFragment extends PagedListPage implements Callback {

    /**
     * Null until setTeam. createAdapter passes it to SoldierGridAdapter, and LoadTask and
     * refreshMembers read it, so it must be set before the adapter is made.
     */
    SiegeState team;
    private FadeAnimator resultView;

    @Override
    protected View createLeftButton() {
        // The label shows the currency at creation time; invoke rewrites it later.
        return new WoodButton("#rmb# " + GameSession.player.getCurrency()).getButton();
    }

    @Override
    protected void initView() {
        super.initView("购买神兵");
        // Each click on the start frame runs a new LoadTask.
        findView(R.id.startFrame).setOnClickListener(new StartClickListener(this));
        setRequestKey("正在加载数据");
        resultView = new FadeAnimator(findView(R.id.resultFrame));
    }

    @Override
    protected ItemListAdapter createAdapter() {
        return new SoldierGridAdapter(team, this);
    }

    public static void refreshMembers(List attacks, List sallys) {
        BasePanel panel = GameContext.getInstance().getCurrentPanel();
        // Updates that arrive while another panel is current are dropped.
        if (!(panel instanceof RecruitFragment)) {
            return;
        }
        RecruitFragment recruitFragment = (RecruitFragment) panel;
        // Each attack entry whose city matches this team's city shows a HeroAlert with the team's
        // own side and recruit records, so several matches show several alerts.
        for (SiegeState info : (List<SiegeState>) attacks) {
            if (info.getCityId() == recruitFragment.team.getCityId()) {
                new HeroAlert(recruitFragment.team.getMySide(),
                        recruitFragment.team.getCityBinding().getRecruitInfo().getRecords()).show();
            }
        }
        for (SiegeState info : (List<SiegeState>) sallys) {
            if (info.getCityId() == recruitFragment.team.getCityId()) {
                // Sally entries only trigger a redraw when their sally or attack count differs
                // from the page's team; the team object itself is not updated here.
                if (info.getSallyCount() != recruitFragment.team.getSallyCount()
                        || info.getAttackCount() != recruitFragment.team.getAttackCount()) {
                    recruitFragment.adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void loadData(PagedList resultValues) throws GameException {
        List<SoldierEntry> list = new ArrayList<SoldierEntry>();
        List recruitList = CacheMgr.effectCache.getAll();
        for (int i = 0; i < recruitList.size(); i++) {
            SoldierEntry se = new SoldierEntry();
            // With records, the entry starts from its default state at index i + 1 and takes the
            // first record whose entry id equals i + 1; for example the third effect (i = 2) pairs
            // with the record of entry id 3. Without records, it is built from the effect template
            // and the team's total strength.
            if (team.getCityBinding().getRecruitInfo().getRecordCount() > 0) {
                se.setDefaultState();
                se.setIndex(i + 1);
                Iterator iterator = team.getCityBinding().getRecruitInfo().getRecords().iterator();
                while (iterator.hasNext()) {
                    CardRecord sr = (CardRecord) iterator.next();
                    if (i + 1 == sr.getEntryId()) {
                        // 设置神兵相关信息
                        se.setRecord(i + 1, sr);
                        break;
                    }
                }
            } else {
                se.setTemplate(i + 1, (SkillEffect) recruitList.get(i), team.getTotalStrength());
            }
            list.add(se);
        }
        // Entry ids are 1-based positions in the effect cache, fixed before this sort reorders
        // entries by getOrder.
        Collections.sort(list, new RecruitComparator(this));
        resultValues.setItems(list);
    }

    public void setTeam(SiegeState team) {
        // The team is assigned before open, so it is already in place when the adapter is created
        // and data is loaded.
        this.team = team;
        open();
    }

    @Override
    public void show() {
        super.show();
        // Each show reloads, rebuilding the entries from the current recruit records.
        reload();
    }

    @Override
    public void invoke() {
        if (ViewUtil.isGone(findView(R.id.desc))) {
            ViewUtil.showChild(rootView, R.id.desc);
        }
        StringBuilder sb = new StringBuilder();
        // The desc text reads 共计, then the getSideSummary value coloured with k7_color4, then
        // 加入队伍.
        String count = "" + team.getSideSummary();
        sb.append("共计").append("<font color='"
                + GameContext.getInstance().getColorString(R.color.k7_color4) + "'>" + count + "</font>")
                .append("加入队伍");
        ViewUtil.setRichText(rootView, R.id.desc, sb.toString());
        if (ViewUtil.isGone(findView(R.id.resultFrame))) {
            ViewUtil.showChild(rootView, R.id.resultFrame);
        }
        // 购买完成后显示的信息
        StringBuilder sb1 = new StringBuilder();
        // Casts the adapter, relying on createAdapter always building a SoldierGridAdapter.
        String name = ((SoldierGridAdapter) adapter).getArmyInfo().describeItems();
        sb1.append("<font color='"
                + GameContext.getInstance().getColorString(R.color.k7_color4) + "'>" + name + "</font>")
                .append("加入队伍");
        ViewUtil.setRichText(rootView, R.id.requestAnim, sb1.toString());
        // Refreshes the left button's currency label, which createLeftButton set only once.
        ViewUtil.setText(leftButtonView, R.id.btnName, "#rmb# " + GameSession.player.getCurrency());
        resultView.playFadeIn();
    }

    @Override
    protected void appendData() {
        super.appendData();
        // The start frame is hidden once records exist, so LoadTask can be started from it only
        // while there are none.
        if (team.getCityBinding().getRecruitInfo().getRecordCount() > 0) {
            ViewUtil.hide(findView(R.id.startFrame));
        } else {
            ViewUtil.show(findView(R.id.startFrame));
        }
    }
}

/*
 * Shows one quest's detail: icon, name, description, a list of targets with progress and a list of
 * rewards, plus a bottom button whose label and handler depend on completion. bindMission fetches
 * the live mission from GameSession by id and opens the page. It then sets the button, fills the
 * target rows and finally calls fillRewards. Target progress comes from the mission's extra cost
 * list, and reward rows come from its request list. The package's click listeners and
 * TargetOrderComparator keep a reference back to this panel.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.model.Cost;
import com.branelia.kf7.model.Quest;
import com.branelia.kf7.model.QuestProgress;
import com.branelia.kf7.model.QuestReward;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.model.TaskStep;
import com.branelia.kf7.heroui.FramePage;
import com.branelia.kf7.util.BitmapUtil;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MissionDetailPanel extends FramePage {

    /**
     * Set only by bindMission from the session lookup, not from its argument. The claim and finish
     * listeners read it at click time.
     */
    QuestProgress mission;
    private View targetLayout;
    private View rewardLayout;
    private View typeLayout;
    private ViewGroup targetView;
    private ViewGroup rewardView;

    private ImageView iconView;
    private TextView nameView;
    private TextView descView;

    @Override
    protected final void initView() {
        initFrame("任务详情");

        setContentLayout(R.layout.quest_detail);
        targetLayout = rootView.findViewById(R.id.targetLayout);
        rewardLayout = rootView.findViewById(R.id.rewardLayout);
        typeLayout = rootView.findViewById(R.id.typeLayout);
        // The type row is hidden here and nothing on this page shows it again.
        ViewUtil.hide(typeLayout);

        targetView = (ViewGroup) rootView.findViewById(R.id.targetView);
        rewardView = (ViewGroup) rootView.findViewById(R.id.rewardView);

        iconView = (ImageView) rootView.findViewById(R.id.icon);
        nameView = (TextView) rootView.findViewById(R.id.name);
        descView = (TextView) rootView.findViewById(R.id.desc);
    }

    /**
     * Fills one reward cell according to the step's kind. An item step uses its count as the
     * Reward3 key for icon and name. The NPC branch reads the item definition, the building branch
     * the NPC definition, and the monster branch the building definition. Every branch shows the
     * order as the amount, so order 5 shows "+5", and icons are scaled to 35 times
     * GameContext.scale. A step of none of these kinds leaves the cell as inflated.
     */
    private static void fillRewardItem(ViewGroup p, TaskStep s) {
        ImageView iconView = (ImageView) p.findViewById(R.id.icon);
        TextView nameView = (TextView) p.findViewById(R.id.name);
        TextView contentView = (TextView) p.findViewById(R.id.value);

        if (s.isItem()) {
            ViewUtil.setImage(iconView, Reward3.getIcon(s.getCount()));
            ViewUtil.setText(nameView, Reward3.getName(s.getCount()));

            ViewUtil.setText(contentView, "+" + s.getOrder());
        } else if (s.isNpc()) {
            new AutoScaledIconTask(s.getItemDef().getIconName(), iconView,
                    GameContext.scale * 35f, GameContext.scale * 35f);
            ViewUtil.setText(nameView, s.getItemDef().getName());

            ViewUtil.setText(contentView, "+" + s.getOrder());
        } else if (s.isBuilding()) {
            new AutoScaledIconTask(s.getNpcDef().getIcon(), iconView,
                    GameContext.scale * 35f, GameContext.scale * 35f);
            ViewUtil.setText(nameView, s.getNpcDef().getName());

            ViewUtil.setText(contentView, "+" + s.getOrder());
        } else if (s.isMonster()) {
            new AutoScaledIconTask(s.getBuildingDef().getIconText(), iconView,
                    GameContext.scale * 35f, GameContext.scale * 35f);
            ViewUtil.setText(nameView, s.getBuildingDef().getNameText());

            ViewUtil.setText(contentView, "+" + s.getOrder());
        }
    }

    /**
     * Builds the reward rows from the request list. A null or empty list hides the whole reward
     * section.
     */
    private void fillRewards() {
        List<TaskStep> rewards = mission.getReqList();

        if (rewards == null || rewards.isEmpty()) {
            ViewUtil.hide(rewardLayout);
        } else {

            List<TaskStep> allReward = new ArrayList<TaskStep>();
            List<TaskStep> allGot = new ArrayList<TaskStep>();
            TaskStep tmp;

            // valid steps alternate between the paired rows and the single rows
            for (int i = 0; i < rewards.size(); i++) {
                tmp = rewards.get(i);
                // Steps with a negative count or order are skipped and take no turn in the
                // alternation.
                if (tmp.getCount() < 0 || tmp.getOrder() < 0) {
                    continue;
                }

                // The first valid step goes to allGot, the second to allReward, and so on. With
                // five valid steps s1 to s5, allGot holds s1, s3 and s5, and allReward holds s2
                // and s4.
                if (allGot.size() == allReward.size()) {
                    allGot.add(tmp);
                } else {
                    allReward.add(tmp);
                }
            }

            ViewGroup p;
            ViewGroup r1;
            ViewGroup r2;
            // allReward is laid out two per row. With an odd count the last row hides its second
            // cell, so three steps give rows (0,1) and (2).
            for (int i = 0; i < allReward.size(); i += 2) {
                p = (ViewGroup) engine.inflate(R.layout.mission_reward);
                r1 = (ViewGroup) p.findViewById(R.id.reward1);
                r2 = (ViewGroup) p.findViewById(R.id.reward2);

                fillRewardItem(r1, allReward.get(i));

                if (i + 1 < allReward.size()) {
                    fillRewardItem(r2, allReward.get(i + 1));
                } else {
                    ViewUtil.hide(r2);
                }

                rewardView.addView(p);
            }

            // Each allGot step gets a row of its own with the second cell hidden, appended after
            // the paired rows.
            for (int i = 0; i < allGot.size(); i++) {
                p = (ViewGroup) engine.inflate(R.layout.mission_reward);
                r1 = (ViewGroup) p.findViewById(R.id.reward1);
                r2 = (ViewGroup) p.findViewById(R.id.reward2);

                TaskStep t = allGot.get(i);
                ViewUtil.hide(r2);
                fillRewardItem(r1, t);

                rewardView.addView(p);
            }
        }
    }

    public final void bindMission(QuestProgress cached) {
        TextView btn;

        // Only the id of the argument is used; the panel works on the entry GameSession currently
        // holds.
        this.mission = GameSession.findTaskById(cached.getId());
        // open() runs before rootView and the view fields are read below.
        open();

        // There are three button states. A completed mission gets a normal claim button. An
        // unfinished quest with duration 15 gets a recharge button. Any other unfinished mission
        // gets a grayed claim button whose listener still checks completion.
        btn = (TextView) rootView.findViewById(R.id.belowBtn);

        if (mission.isCompleted()) {// 任务已完成
            BitmapUtil.clearFilter(btn);
            setBelowButton("领奖", new ClaimClickListener(this));
        } else {// 任务尚未完成
            if (mission.getQuest().getDuration() == 15) { // 特例任务
                BitmapUtil.clearFilter(btn);
                setBelowButton("去充值", new RechargeClickListener2(this));
            } else {
                // 变灰
                BitmapUtil.applyGrayFilter(btn);
                setBelowButton("领奖", new FinishClickListener(this));
            }
        }

        Quest quest = mission.getQuest();
        // With no quest, nothing below is filled: no icon, name, description, targets or rewards.
        if (quest != null) {
            new AutoScaledIconTask(quest.getHint(), iconView,
                    GameContext.scale * 80.0f, GameContext.scale * 80.0f);
            ViewUtil.setText(nameView, quest.getName());
            ViewUtil.setRichText(descView, quest.getExtra());
            List<QuestReward> rewards = mission.getStepList();
            List<Cost> cs = mission.getExtraList();

            if (rewards == null || rewards.isEmpty()) {
                ViewUtil.hide(targetLayout);
            } else {
                // 奖励排序
                Collections.sort(rewards, new TargetOrderComparator(this));
                List<QuestReward> tmp = new ArrayList<QuestReward>();
                List<QuestReward> tmp2 = new ArrayList<QuestReward>();

                // Quality 1 targets go to tmp and all others to tmp2. Whether tmp2 is empty
                // decides which layout follows.
                for (QuestReward r : rewards) {
                    if (r.getQuality() == 1) {
                        tmp.add(r);
                    } else {
                        tmp2.add(r);
                    }
                }

                // All targets have quality 1. Each row starts at 0/rate and is updated from a cost
                // entry whose type equals the target's count and whose count equals the target's
                // kind. If several costs match, the last one's text stays.
                if (tmp2.isEmpty()) {
                    TextView progressView;
                    ViewGroup p;
                    View icon;
                    for (QuestReward r : rewards) {
                        p = (ViewGroup) engine.inflate(R.layout.mission_target);
                        icon = p.findViewById(R.id.icon);

                        new AutoScaledIconTask(r.getName(), icon,
                                GameContext.scale * 30f, GameContext.scale * 30f);
                        ViewUtil.setRichText(p, R.id.desc, r.getIcon());
                        ViewUtil.setText(p, R.id.progress, "0/" + r.getRate());

                        ViewUtil.showChild(p, R.id.confirm);
                        for (Cost c2 : cs) {
                            if (r.getCount() == c2.getType()
                                    && r.getKind() == c2.getCount()) {

                                // Progress that reaches the rate is shown in k7_color12. With rate
                                // 10, a cost of 12 shows a colored "12/10" and a cost of 7 shows a
                                // plain "7/10".
                                int myRate = c2.getCost();
                                if (c2.getCost() >= r.getRate()) {
                                    String str = myRate + "/" + r.getRate();
                                    ViewUtil.setRichText(p, R.id.progress, "<font color='"
                                                    + engine.getColorString(R.color.k7_color12) + "'>"
                                                    + str + "</font>");
                                } else {
                                    ViewUtil.setText(p, R.id.progress, myRate + "/" + r.getRate());
                                }
                            }
                        }

                        targetView.addView(p);
                    }
                } else {
                    // Otherwise only the quality-1 targets are listed, with no cost lookup. Each
                    // shows rate/rate in color when the mission is completed, and 0/rate before.
                    ViewGroup p;
                    for (QuestReward r : tmp) {
                        p = (ViewGroup) engine.inflate(R.layout.mission_target);

                        ViewUtil.setChildImage(p, R.id.icon, r.getName());
                        ViewUtil.setRichText(p, R.id.desc, r.getIcon());
                        if (mission.isCompleted()) {
                            String str = r.getRate() + "/" + r.getRate();
                            ViewUtil.setRichText(p, R.id.progress, "<font color='"
                                            + engine.getColorString(R.color.k7_color12) + "'>"
                                            + str + "</font>");
                        } else {
                            ViewUtil.setText(p, R.id.progress, "0/"
                                    + r.getRate());
                        }

                        targetView.addView(p);
                    }
                }
            }
            // Rewards are filled after the targets, and only when the quest exists.
            fillRewards();
        }
    }
}

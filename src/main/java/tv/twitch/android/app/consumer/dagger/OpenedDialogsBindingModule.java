/*
 * Groups dialog and screen injectors into small nested modules, so that an activity's subcomponent
 * can include them one at a time. Each nested module declares its dialogs' subcomponents as
 * children of whichever component installs it. It also adds one map entry per dialog class,
 * pointing at that subcomponent's factory. When a dialog is injected, dagger-android looks up the
 * dialog's exact runtime class in that map, builds a fresh subcomponent and fills the dialog's
 * members. If the host's graph has no such entry, the injection throws at runtime rather than
 * failing to compile.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import tv.twitch.android.feature.onboarding.OnboardingFragment;
import tv.twitch.android.feature.onboarding.dagger.OnboardingFragmentModule;
import tv.twitch.android.shared.chat.chatuserdialog.ChatUserDialogFragment;
import tv.twitch.android.shared.chat.dagger.ChatUserDialogFragmentModule;
import tv.twitch.android.shared.chat.emotecard.EmoteCardDialogFragment;
import tv.twitch.android.shared.chat.emotecard.EmoteCardDialogFragmentModule;
import tv.twitch.android.shared.community.points.dagger.CommunityPointsBottomSheetModule;
import tv.twitch.android.shared.community.points.dagger.PredictionsBottomSheetModule;
import tv.twitch.android.shared.community.points.ui.CommunityPointsBottomSheetDialogFragment;
import tv.twitch.android.shared.community.points.ui.CommunityPointsEarningsDialogFragment;
import tv.twitch.android.shared.community.points.ui.PredictionsBottomSheetDialogFragment;
import tv.twitch.android.shared.dagger.PollsBottomSheetModule;
import tv.twitch.android.shared.email.addemailupsell.AddEmailUpsellDialogFragment;
import tv.twitch.android.shared.email.dagger.module.AddEmailUpsellDialogFragmentModule;
import tv.twitch.android.shared.email.dagger.module.VerifyAccountDialogFragmentModule;
import tv.twitch.android.shared.email.verifyemail.VerifyAccountDialogFragment;
import tv.twitch.android.shared.inspection.ExperimentDebugDialogFragment;
import tv.twitch.android.shared.inspection.ExperimentDebugDialogFragmentModule;
import tv.twitch.android.shared.polls.PollsBottomSheetDialogFragment;
import tv.twitch.android.shared.report.impl.ReportAbuseDialogFragment;
import tv.twitch.android.shared.report.impl.dagger.ReportAbuseDialogFragmentModule;

/**
 * The injectors of the screens and dialogs that app-wide routers open over more than one activity;
 * each activity's subcomponent includes those its screens open.
 */
public final class OpenedDialogsBindingModule {
    /**
     * Private, so the holder is never instantiated and is never a module itself; only its nested
     * classes are included.
     */
    private OpenedDialogsBindingModule() {
    }

    /**
     * The report dialog that ReportDialogRouterImpl opens (chat, whispers, the clip feed).
     */
    @Module(subcomponents = ReportAbuseDialog.ReportAbuseDialogFragmentSubcomponent.class)
    public abstract static class ReportAbuseDialog {
        /**
         * Keyed by the exact dialog class, so a subclass of ReportAbuseDialogFragment would find
         * no factory. A second entry for the same key in one graph is rejected when Dagger
         * compiles the graph.
         */
        @Binds
        @IntoMap
        @ClassKey(ReportAbuseDialogFragment.class)
        abstract AndroidInjector.Factory<?> bindReportAbuseDialogFragmentInjectorFactory(ReportAbuseDialogFragmentSubcomponent.Factory factory);

        /**
         * A new subcomponent is built for each dialog injection, so unscoped objects from
         * ReportAbuseDialogFragmentModule are not shared between two openings of the dialog.
         */
        @Subcomponent(modules = ReportAbuseDialogFragmentModule.class)
        public interface ReportAbuseDialogFragmentSubcomponent extends AndroidInjector<ReportAbuseDialogFragment> {
            /**
             * create takes the dialog itself and binds it into this graph, so
             * ReportAbuseDialogFragmentModule can depend on the dialog instance.
             */
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<ReportAbuseDialogFragment> {
            }
        }
    }

    /**
     * The experiments debug dialog that InspectionRouterImpl opens (the main screen's and the login
     * screen's debug menus).
     */
    @Module(subcomponents = ExperimentDebugDialog.ExperimentDebugDialogFragmentSubcomponent.class)
    public abstract static class ExperimentDebugDialog {
        /**
         * The lookup works the same way as for the report dialog: the entry matches only
         * ExperimentDebugDialogFragment itself.
         */
        @Binds
        @IntoMap
        @ClassKey(ExperimentDebugDialogFragment.class)
        abstract AndroidInjector.Factory<?> bindExperimentDebugDialogFragmentInjectorFactory(ExperimentDebugDialogFragmentSubcomponent.Factory factory);

        /**
         * The dialog's own module sits on top of the including activity's graph, so the module's
         * bindings are visible only while injecting this dialog.
         */
        @Subcomponent(modules = ExperimentDebugDialogFragmentModule.class)
        public interface ExperimentDebugDialogFragmentSubcomponent extends AndroidInjector<ExperimentDebugDialogFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<ExperimentDebugDialogFragment> {
            }
        }
    }

    /**
     * The verify-account dialog that EmailRouterImpl.showVerifyEmailDialog opens (the main screen,
     * whispers, the change-email dialog of settings).
     */
    @Module(subcomponents = VerifyAccountDialog.VerifyAccountDialogFragmentSubcomponent.class)
    public abstract static class VerifyAccountDialog {
        /**
         * SettingsActivitySubcomponent lists this module, so this entry also exists in the
         * settings activity's graph.
         */
        @Binds
        @IntoMap
        @ClassKey(VerifyAccountDialogFragment.class)
        abstract AndroidInjector.Factory<?> bindVerifyAccountDialogFragmentInjectorFactory(VerifyAccountDialogFragmentSubcomponent.Factory factory);

        /**
         * Anything the verify-account dialog needs beyond VerifyAccountDialogFragmentModule must
         * come from the graph that includes this module.
         */
        @Subcomponent(modules = VerifyAccountDialogFragmentModule.class)
        public interface VerifyAccountDialogFragmentSubcomponent extends AndroidInjector<VerifyAccountDialogFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<VerifyAccountDialogFragment> {
            }
        }
    }

    /**
     * The main screen's account screens: the add-email dialog (EmailRouterImpl.showEmailUpsell) and
     * onboarding (OnboardingRouterImpl).
     */
    @Module(subcomponents = {
            MainScreenAccount.AddEmailUpsellDialogFragmentSubcomponent.class,
            MainScreenAccount.OnboardingFragmentSubcomponent.class
    })
    public abstract static class MainScreenAccount {
        // Both screens live in one module, so a graph that includes MainScreenAccount gets both
        // entries or neither.
        @Binds
        @IntoMap
        @ClassKey(AddEmailUpsellDialogFragment.class)
        abstract AndroidInjector.Factory<?> bindAddEmailUpsellDialogFragmentInjectorFactory(AddEmailUpsellDialogFragmentSubcomponent.Factory factory);

        // Unscoped and rebuilt per injection; the add-email dialog's instance is bound by create,
        // as with every AndroidInjector factory here.
        @Subcomponent(modules = AddEmailUpsellDialogFragmentModule.class)
        public interface AddEmailUpsellDialogFragmentSubcomponent extends AndroidInjector<AddEmailUpsellDialogFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<AddEmailUpsellDialogFragment> {
            }
        }

        // Onboarding is a plain fragment, not a dialog, but it is found the same way: by its exact
        // class in the including graph's map.
        @Binds
        @IntoMap
        @ClassKey(OnboardingFragment.class)
        abstract AndroidInjector.Factory<?> bindOnboardingFragmentInjectorFactory(OnboardingFragmentSubcomponent.Factory factory);

        // OnboardingFragmentModule's bindings apply only inside this child graph.
        @Subcomponent(modules = OnboardingFragmentModule.class)
        public interface OnboardingFragmentSubcomponent extends AndroidInjector<OnboardingFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<OnboardingFragment> {
            }
        }
    }

    /**
     * The chat's sheets on the main screen: the emote card (ChatDialogRouterImpl), the channel
     * points, earnings, prediction and poll menus (DialogRouterImpl) and the chat user card
     * (ChatUserDialogFragment.showChatUserDialog).
     */
    @Module(subcomponents = {
            ChatSheets.EmoteCardDialogFragmentSubcomponent.class,
            ChatSheets.CommunityPointsBottomSheetDialogFragmentSubcomponent.class,
            ChatSheets.CommunityPointsEarningsDialogFragmentSubcomponent.class,
            ChatSheets.PredictionsBottomSheetDialogFragmentSubcomponent.class,
            ChatSheets.PollsBottomSheetDialogFragmentSubcomponent.class,
            ChatSheets.ChatUserDialogFragmentSubcomponent.class
    })
    public abstract static class ChatSheets {
        // Six entries in one module: including ChatSheets registers every chat sheet at once, and
        // leaving it out makes each of them throw on injection.
        @Binds
        @IntoMap
        @ClassKey(EmoteCardDialogFragment.class)
        abstract AndroidInjector.Factory<?> bindEmoteCardDialogFragmentInjectorFactory(EmoteCardDialogFragmentSubcomponent.Factory factory);

        // The emote card's subcomponent carries EmoteCardDialogFragmentModule and no scope of its
        // own.
        @Subcomponent(modules = EmoteCardDialogFragmentModule.class)
        public interface EmoteCardDialogFragmentSubcomponent extends AndroidInjector<EmoteCardDialogFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<EmoteCardDialogFragment> {
            }
        }

        // This is the channel points menu's entry; its factory builds a child graph with
        // CommunityPointsBottomSheetModule.
        @Binds
        @IntoMap
        @ClassKey(CommunityPointsBottomSheetDialogFragment.class)
        abstract AndroidInjector.Factory<?> bindCommunityPointsBottomSheetDialogFragmentInjectorFactory(CommunityPointsBottomSheetDialogFragmentSubcomponent.Factory factory);

        @Subcomponent(modules = CommunityPointsBottomSheetModule.class)
        public interface CommunityPointsBottomSheetDialogFragmentSubcomponent extends AndroidInjector<CommunityPointsBottomSheetDialogFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<CommunityPointsBottomSheetDialogFragment> {
            }
        }

        // The earnings dialog is registered like the other sheets, under its own exact class.
        @Binds
        @IntoMap
        @ClassKey(CommunityPointsEarningsDialogFragment.class)
        abstract AndroidInjector.Factory<?> bindCommunityPointsEarningsDialogFragmentInjectorFactory(CommunityPointsEarningsDialogFragmentSubcomponent.Factory factory);

        // There are no modules, so every member the earnings dialog injects must resolve from the
        // including graph.
        @Subcomponent
        public interface CommunityPointsEarningsDialogFragmentSubcomponent extends AndroidInjector<CommunityPointsEarningsDialogFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<CommunityPointsEarningsDialogFragment> {
            }
        }

        // This is the prediction menu's entry, keyed by PredictionsBottomSheetDialogFragment.
        @Binds
        @IntoMap
        @ClassKey(PredictionsBottomSheetDialogFragment.class)
        abstract AndroidInjector.Factory<?> bindPredictionsBottomSheetDialogFragmentInjectorFactory(PredictionsBottomSheetDialogFragmentSubcomponent.Factory factory);

        // PredictionsBottomSheetModule adds the prediction sheet's bindings on top of the
        // including graph.
        @Subcomponent(modules = PredictionsBottomSheetModule.class)
        public interface PredictionsBottomSheetDialogFragmentSubcomponent extends AndroidInjector<PredictionsBottomSheetDialogFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<PredictionsBottomSheetDialogFragment> {
            }
        }

        // This is the poll menu's entry, keyed by PollsBottomSheetDialogFragment.
        @Binds
        @IntoMap
        @ClassKey(PollsBottomSheetDialogFragment.class)
        abstract AndroidInjector.Factory<?> bindPollsBottomSheetDialogFragmentInjectorFactory(PollsBottomSheetDialogFragmentSubcomponent.Factory factory);

        // The polls sheet's module comes from a different package than the other sheet modules but
        // is installed the same way.
        @Subcomponent(modules = PollsBottomSheetModule.class)
        public interface PollsBottomSheetDialogFragmentSubcomponent extends AndroidInjector<PollsBottomSheetDialogFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<PollsBottomSheetDialogFragment> {
            }
        }

        // This is the chat user card's entry; the card is injected through whichever graph hosts
        // it.
        @Binds
        @IntoMap
        @ClassKey(ChatUserDialogFragment.class)
        abstract AndroidInjector.Factory<?> bindChatUserDialogFragmentInjectorFactory(ChatUserDialogFragmentSubcomponent.Factory factory);

        // ChatUserDialogFragmentModule's bindings are visible only while injecting the chat user
        // card.
        @Subcomponent(modules = ChatUserDialogFragmentModule.class)
        public interface ChatUserDialogFragmentSubcomponent extends AndroidInjector<ChatUserDialogFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<ChatUserDialogFragment> {
            }
        }
    }
}

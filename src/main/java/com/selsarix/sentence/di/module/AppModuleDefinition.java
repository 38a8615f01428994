/*
 * Fills the Koin Module that AppModuleKt creates: Koin calls invoke with the new module, invoke
 * casts it and runs configure, and configure adds one BeanDefinition per type through declare.
 * Each entry points at a stateless definition INSTANCE whose invoke builds the object and looks up
 * its own dependencies by type when an instance is first requested, not while configure runs.
 * Entries are Singles or Factories; SentenceRepository and SentenceCloudRepository are Factories
 * although the picture repositories are Singles, and each view model entry is also flagged with
 * setIsViewModel.
 */
package com.selsarix.sentence.di.module;

import com.selsarix.sentence.cloud.SentenceCloudRepository;
import com.selsarix.sentence.dialog.login.CloudViewModel;
import com.selsarix.sentence.ui.music.MediaPlayerHelper;
import com.selsarix.sentence.ui.music.MusicDownloadViewModel;
import com.selsarix.sentence.data.sentence.AddDialogViewModel;
import com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.UserLikeViewModel;
import com.selsarix.sentence.com.selsarix.sentence.ui.profile.ProfileViewModel;
import com.selsarix.sentence.com.selsarix.sentence.ui.rank.RankViewModel;
import com.selsarix.sentence.db.SentenceDatabase;
import com.selsarix.sentence.db.dao.PictureEditDao;
import com.selsarix.sentence.db.dao.PictureSampleDao;
import com.selsarix.sentence.db.dao.PictureSaveDao;
import com.selsarix.sentence.db.dao.SentenceDao;
import com.selsarix.sentence.db.repository.PictureEditRepository;
import com.selsarix.sentence.db.repository.PictureSampleRepository;
import com.selsarix.sentence.db.repository.PictureSaveRepository;
import com.selsarix.sentence.db.repository.SentenceRepository;
import com.selsarix.sentence.viewmodel.PictureEditViewModel;
import com.selsarix.sentence.viewmodel.SavedViewModel;
import com.selsarix.sentence.viewmodel.PictureSampleViewModel;
import com.selsarix.sentence.viewmodel.SentenceViewModel2;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Registers singletons for the database, DAOs and most repositories, and factories for the view models.
 */
final class AppModuleDefinition extends Lambda implements Function1 {
    /**
     * Stateless, so the one shared instance handed to ModuleKt.module in AppModuleKt is all that
     * is needed.
     */
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

    AppModuleDefinition() {
        // Arity 1 matches Function1, whose single argument is the Module to fill.
        super(1);
    }

    /**
     * Adds one entry per type, each naming its type through Reflection.getOrCreateKotlinClass.
     */
    public final void configure(Module module) {
        SentenceDatabaseDefinition sentenceDatabaseDefinition = SentenceDatabaseDefinition.INSTANCE;
        // A Single: Koin builds one SentenceDatabase per container on first request, and every DAO
        // entry below reads from it. The value kept in beanDefinition is read back only in the
        // view model section, where setIsViewModel needs the entry just added.
        BeanDefinition beanDefinition = declare(module, Reflection.getOrCreateKotlinClass(SentenceDatabase.class), sentenceDatabaseDefinition, Kind.Single);
        // Declared as SentenceDao; its definition reads it from the database's getSentenceDao
        // accessor.
        SentenceDaoDefinition sentenceDaoDefinition = SentenceDaoDefinition.INSTANCE;
        // Single, so the Factory SentenceRepository below, though rebuilt on each request, wraps
        // this one DAO.
        beanDefinition = declare(module, Reflection.getOrCreateKotlinClass(SentenceDao.class), sentenceDaoDefinition, Kind.Single);
        // PictureSampleDao comes from getPictureSampleDao and, below, PictureEditDao comes from
        // getPictureEditDao.
        PictureSampleDaoDefinition pictureSampleDaoDefinition = PictureSampleDaoDefinition.INSTANCE;
        beanDefinition = declare(module, Reflection.getOrCreateKotlinClass(PictureSampleDao.class), pictureSampleDaoDefinition, Kind.Single);
        PictureEditDaoDefinition pictureEditDaoDefinition = PictureEditDaoDefinition.INSTANCE;
        beanDefinition = declare(module, Reflection.getOrCreateKotlinClass(PictureEditDao.class), pictureEditDaoDefinition, Kind.Single);
        PictureSaveDaoDefinition pictureSaveDaoDefinition = PictureSaveDaoDefinition.INSTANCE;
        // Same pattern via getPictureSaveDao; the PictureSaveRepository Single below wraps this
        // DAO.
        beanDefinition = declare(module, Reflection.getOrCreateKotlinClass(PictureSaveDao.class), pictureSaveDaoDefinition, Kind.Single);
        SentenceCloudRepositoryDefinition sentenceCloudRepositoryDefinition = SentenceCloudRepositoryDefinition.INSTANCE;
        // Factory: each get builds a new SentenceCloudRepository, so every CloudViewModel,
        // ProfileViewModel, SentenceViewModel2 and UserLikeViewModel instance holds its own
        // repository.
        beanDefinition = declare(module, Reflection.getOrCreateKotlinClass(SentenceCloudRepository.class), sentenceCloudRepositoryDefinition, Kind.Factory);
        SentenceRepositoryDefinition sentenceRepositoryDefinition = SentenceRepositoryDefinition.INSTANCE;
        // Also a Factory, unlike the picture repositories that follow, so each view model built
        // with it receives a separate SentenceRepository over the shared SentenceDao.
        beanDefinition = declare(module, Reflection.getOrCreateKotlinClass(SentenceRepository.class), sentenceRepositoryDefinition, Kind.Factory);
        PictureSaveRepositoryDefinition pictureSaveRepositoryDefinition = PictureSaveRepositoryDefinition.INSTANCE;
        // Singles from here: one PictureSaveRepository serves every SavedViewModel and one
        // PictureEditRepository every PictureEditViewModel.
        beanDefinition = declare(module, Reflection.getOrCreateKotlinClass(PictureSaveRepository.class), pictureSaveRepositoryDefinition, Kind.Single);
        PictureEditRepositoryDefinition pictureEditRepositoryDefinition = PictureEditRepositoryDefinition.INSTANCE;
        beanDefinition = declare(module, Reflection.getOrCreateKotlinClass(PictureEditRepository.class), pictureEditRepositoryDefinition, Kind.Single);
        PictureSampleRepositoryDefinition pictureSampleRepositoryDefinition = PictureSampleRepositoryDefinition.INSTANCE;
        beanDefinition = declare(module, Reflection.getOrCreateKotlinClass(PictureSampleRepository.class), pictureSampleRepositoryDefinition, Kind.Single);
        // MediaPlayerHelper is a Single built from androidContext(scope), not from any entry of this
        // module.
        MediaPlayerHelperDefinition mediaPlayerHelperDefinition = MediaPlayerHelperDefinition.INSTANCE;
        // Because it is a Single, every SentenceViewModel2 receives this same MediaPlayerHelper.
        beanDefinition = declare(module, Reflection.getOrCreateKotlinClass(MediaPlayerHelper.class), mediaPlayerHelperDefinition, Kind.Single);
        // From here on every entry is a view model of kind Factory. Each one is passed to
        // ModuleExtKt.setIsViewModel right after being added, and a new view model entry should keep both
        // steps.
        PictureEditViewModelDefinition pictureEditViewModelDefinition = PictureEditViewModelDefinition.INSTANCE;
        beanDefinition = declare(module, Reflection.getOrCreateKotlinClass(PictureEditViewModel.class), pictureEditViewModelDefinition, Kind.Factory);
        // Must follow the declare call it belongs to, before beanDefinition is reassigned; moving
        // it after the next declare would flag the wrong entry and leave this one unflagged.
        ModuleExtKt.setIsViewModel(beanDefinition);
        // Registers com.selsarix.sentence.viewmodel.PictureSampleViewModel.
        PictureSampleViewModelDefinition pictureSampleViewModelDefinition = PictureSampleViewModelDefinition.INSTANCE;
        beanDefinition = declare(module, Reflection.getOrCreateKotlinClass(PictureSampleViewModel.class), pictureSampleViewModelDefinition, Kind.Factory);
        ModuleExtKt.setIsViewModel(beanDefinition);
        SavedViewModelDefinition savedViewModelDefinition = SavedViewModelDefinition.INSTANCE;
        beanDefinition = declare(module, Reflection.getOrCreateKotlinClass(SavedViewModel.class), savedViewModelDefinition, Kind.Factory);
        ModuleExtKt.setIsViewModel(beanDefinition);
        SentenceViewModel2Definition sentenceViewModel2Definition = SentenceViewModel2Definition.INSTANCE;
        beanDefinition = declare(module, Reflection.getOrCreateKotlinClass(SentenceViewModel2.class), sentenceViewModel2Definition, Kind.Factory);
        ModuleExtKt.setIsViewModel(beanDefinition);
        AddDialogViewModelDefinition addDialogViewModelDefinition = AddDialogViewModelDefinition.INSTANCE;
        beanDefinition = declare(module, Reflection.getOrCreateKotlinClass(AddDialogViewModel.class), addDialogViewModelDefinition, Kind.Factory);
        ModuleExtKt.setIsViewModel(beanDefinition);
        // This entry is the ui.list one, built by ListSentenceViewModelDefinition.
        ListSentenceViewModelDefinition listSentenceViewModelDefinition = ListSentenceViewModelDefinition.INSTANCE;
        // No import names this class, so it is written in full; lookups must use this ui.list
        // class, which is distinct from the classes in the viewmodel package.
        beanDefinition = declare(module, Reflection.getOrCreateKotlinClass(com.selsarix.sentence.ui.list.SentenceViewModel.class), listSentenceViewModelDefinition, Kind.Factory);
        ModuleExtKt.setIsViewModel(beanDefinition);
        UserLikeViewModelDefinition userLikeViewModelDefinition = UserLikeViewModelDefinition.INSTANCE;
        beanDefinition = declare(module, Reflection.getOrCreateKotlinClass(UserLikeViewModel.class), userLikeViewModelDefinition, Kind.Factory);
        ModuleExtKt.setIsViewModel(beanDefinition);
        CloudViewModelDefinition cloudViewModelDefinition = CloudViewModelDefinition.INSTANCE;
        beanDefinition = declare(module, Reflection.getOrCreateKotlinClass(CloudViewModel.class), cloudViewModelDefinition, Kind.Factory);
        ModuleExtKt.setIsViewModel(beanDefinition);
        ProfileViewModelDefinition profileViewModelDefinition = ProfileViewModelDefinition.INSTANCE;
        beanDefinition = declare(module, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), profileViewModelDefinition, Kind.Factory);
        ModuleExtKt.setIsViewModel(beanDefinition);
        RankViewModelDefinition rankViewModelDefinition = RankViewModelDefinition.INSTANCE;
        beanDefinition = declare(module, Reflection.getOrCreateKotlinClass(RankViewModel.class), rankViewModelDefinition, Kind.Factory);
        ModuleExtKt.setIsViewModel(beanDefinition);
        MusicDownloadViewModelDefinition musicDownloadViewModelDefinition = MusicDownloadViewModelDefinition.INSTANCE;
        // The MusicDownloader it needs is built inside its definition, not declared here, so no
        // other entry can request one from this module.
        beanDefinition = declare(module, Reflection.getOrCreateKotlinClass(MusicDownloadViewModel.class), musicDownloadViewModelDefinition, Kind.Factory);
        ModuleExtKt.setIsViewModel(beanDefinition);
    }

    // Koin 2.2 builds each definition whole, with its kind, in the module's root scope.
    private static BeanDefinition declare(Module module, KClass<?> type, Function2 definition, Kind kind) {
        // An empty secondary-type list and no qualifier mean the entry is found only under its own
        // KClass, which is what the scope.get(type, null, null) calls in the definition classes
        // ask for; Options and Properties stay at their defaults.
        BeanDefinition beanDefinition = new BeanDefinition(module.getRootScope(), type, null, definition, kind,
                CollectionsKt.emptyList(), new Options(), new Properties());
        // The entry exists only in this module's collection; it becomes resolvable once the module
        // is loaded into a started Koin container.
        module.getDefinitions().add(beanDefinition);
        // Returned so the view model entries can hand this very object to setIsViewModel.
        return beanDefinition;
    }

    /**
     * Function1 entry point: the cast throws ClassCastException for anything but a Module, and
     * Unit.INSTANCE is returned because a Kotlin Unit-returning function still yields an object on
     * the JVM.
     */
    @Override
    public Object invoke(Object module) {
        configure((Module) module);
        return Unit.INSTANCE;
    }
}

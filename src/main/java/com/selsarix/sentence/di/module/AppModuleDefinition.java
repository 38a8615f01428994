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
import com.selsarix.sentence.viewmodel.SentenceViewModel;
import com.selsarix.sentence.viewmodel.SentenceViewModel2;

import j.a.b.e.b;
import j.a.b.e.c_2;
import j.a.b.e.d_2;
import j.a.b.e.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Registers singletons for the database, DAOs and most repositories, and factories for the view models.
 */
final class AppModuleDefinition extends Lambda implements Function1 {
    /**
     * Holds no state, so this one shared instance is reused wherever the configuration function is
     * passed.
     */
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

    AppModuleDefinition() {
        // Arity 1 matches Function1: invoke takes the module being filled.
        super(1);
    }

    /**
     * Adds one entry per type, each naming its type through Reflection.getOrCreateKotlinClass. The
     * two SentenceViewModel classes are distinct classes, so each gets its own entry below.
     */
    public final void configure(j.a.b.h.a $receiver) {
        // The database and the four DAOs use kind Single. Each DAO definition reads its DAO from
        // the database entry rather than opening the database itself.
        SentenceDatabaseDefinition sentenceDatabaseDefinition = SentenceDatabaseDefinition.INSTANCE;
        c_2 definitions = c_2.a;
        d_2 kind = d_2.Single;
        b beanDefinition = new b(null, null, Reflection.getOrCreateKotlinClass(SentenceDatabase.class));
        beanDefinition.n(sentenceDatabaseDefinition);
        beanDefinition.o(kind);
        $receiver.a(beanDefinition, new e_2(false, false));
        // Declared as SentenceDao, but its definition builds it from the database's getLikeDao
        // accessor.
        SentenceDaoDefinition sentenceDaoDefinition = SentenceDaoDefinition.INSTANCE;
        definitions = c_2.a;
        kind = d_2.Single;
        beanDefinition = new b(null, null, Reflection.getOrCreateKotlinClass(SentenceDao.class));
        beanDefinition.n(sentenceDaoDefinition);
        beanDefinition.o(kind);
        $receiver.a(beanDefinition, new e_2(false, false));
        // PictureSampleDao comes from getSentenceDao and, below, PictureEditDao comes from
        // getCommentDao. The accessor in each definition class decides which DAO object is handed
        // out.
        PictureSampleDaoDefinition pictureSampleDaoDefinition = PictureSampleDaoDefinition.INSTANCE;
        definitions = c_2.a;
        kind = d_2.Single;
        beanDefinition = new b(null, null, Reflection.getOrCreateKotlinClass(PictureSampleDao.class));
        beanDefinition.n(pictureSampleDaoDefinition);
        beanDefinition.o(kind);
        $receiver.a(beanDefinition, new e_2(false, false));
        PictureEditDaoDefinition pictureEditDaoDefinition = PictureEditDaoDefinition.INSTANCE;
        definitions = c_2.a;
        kind = d_2.Single;
        beanDefinition = new b(null, null, Reflection.getOrCreateKotlinClass(PictureEditDao.class));
        beanDefinition.n(pictureEditDaoDefinition);
        beanDefinition.o(kind);
        $receiver.a(beanDefinition, new e_2(false, false));
        PictureSaveDaoDefinition pictureSaveDaoDefinition = PictureSaveDaoDefinition.INSTANCE;
        definitions = c_2.a;
        kind = d_2.Single;
        beanDefinition = new b(null, null, Reflection.getOrCreateKotlinClass(PictureSaveDao.class));
        beanDefinition.n(pictureSaveDaoDefinition);
        beanDefinition.o(kind);
        $receiver.a(beanDefinition, new e_2(false, false));
        // SentenceCloudRepository and SentenceRepository use kind Factory, unlike the picture
        // repositories below. Like every Factory entry here, they take the four-argument options
        // form.
        SentenceCloudRepositoryDefinition sentenceCloudRepositoryDefinition = SentenceCloudRepositoryDefinition.INSTANCE;
        definitions = c_2.a;
        kind = d_2.Factory;
        beanDefinition = new b(null, null, Reflection.getOrCreateKotlinClass(SentenceCloudRepository.class));
        beanDefinition.n(sentenceCloudRepositoryDefinition);
        beanDefinition.o(kind);
        $receiver.a(beanDefinition, new e_2(false, false, 1, null));
        // SentenceRepository depends on the SentenceDao entry above. It is a Factory, while its
        // DAO is a Single.
        SentenceRepositoryDefinition sentenceRepositoryDefinition = SentenceRepositoryDefinition.INSTANCE;
        definitions = c_2.a;
        kind = d_2.Factory;
        beanDefinition = new b(null, null, Reflection.getOrCreateKotlinClass(SentenceRepository.class));
        beanDefinition.n(sentenceRepositoryDefinition);
        beanDefinition.o(kind);
        $receiver.a(beanDefinition, new e_2(false, false, 1, null));
        // The three picture repositories use kind Single, each wrapping the DAO entry of the
        // matching name.
        PictureSaveRepositoryDefinition pictureSaveRepositoryDefinition = PictureSaveRepositoryDefinition.INSTANCE;
        definitions = c_2.a;
        kind = d_2.Single;
        beanDefinition = new b(null, null, Reflection.getOrCreateKotlinClass(PictureSaveRepository.class));
        beanDefinition.n(pictureSaveRepositoryDefinition);
        beanDefinition.o(kind);
        $receiver.a(beanDefinition, new e_2(false, false));
        PictureEditRepositoryDefinition pictureEditRepositoryDefinition = PictureEditRepositoryDefinition.INSTANCE;
        definitions = c_2.a;
        kind = d_2.Single;
        beanDefinition = new b(null, null, Reflection.getOrCreateKotlinClass(PictureEditRepository.class));
        beanDefinition.n(pictureEditRepositoryDefinition);
        beanDefinition.o(kind);
        $receiver.a(beanDefinition, new e_2(false, false));
        PictureSampleRepositoryDefinition pictureSampleRepositoryDefinition = PictureSampleRepositoryDefinition.INSTANCE;
        definitions = c_2.a;
        kind = d_2.Single;
        beanDefinition = new b(null, null, Reflection.getOrCreateKotlinClass(PictureSampleRepository.class));
        beanDefinition.n(pictureSampleRepositoryDefinition);
        beanDefinition.o(kind);
        $receiver.a(beanDefinition, new e_2(false, false));
        // MediaPlayerHelper is a Single built from b.b($receiver), not from any entry of this
        // module.
        MediaPlayerHelperDefinition mediaPlayerHelperDefinition = MediaPlayerHelperDefinition.INSTANCE;
        definitions = c_2.a;
        kind = d_2.Single;
        beanDefinition = new b(null, null, Reflection.getOrCreateKotlinClass(MediaPlayerHelper.class));
        beanDefinition.n(mediaPlayerHelperDefinition);
        beanDefinition.o(kind);
        $receiver.a(beanDefinition, new e_2(false, false));
        // From here on every entry is a view model of kind Factory. Each one is passed to
        // j.a.a.d.c.a.a right after being added, and a new view model entry should keep both
        // steps.
        PictureEditViewModelDefinition pictureEditViewModelDefinition = PictureEditViewModelDefinition.INSTANCE;
        definitions = c_2.a;
        kind = d_2.Factory;
        beanDefinition = new b(null, null, Reflection.getOrCreateKotlinClass(PictureEditViewModel.class));
        beanDefinition.n(pictureEditViewModelDefinition);
        beanDefinition.o(kind);
        $receiver.a(beanDefinition, new e_2(false, false, 1, null));
        j.a.a.d.c.a.a(beanDefinition);
        // Registers com.selsarix.sentence.viewmodel.SentenceViewModel. The ui.list class with the
        // same simple name gets its own entry further down.
        SentenceViewModelDefinition sentenceViewModelDefinition = SentenceViewModelDefinition.INSTANCE;
        definitions = c_2.a;
        kind = d_2.Factory;
        beanDefinition = new b(null, null, Reflection.getOrCreateKotlinClass(SentenceViewModel.class));
        beanDefinition.n(sentenceViewModelDefinition);
        beanDefinition.o(kind);
        $receiver.a(beanDefinition, new e_2(false, false, 1, null));
        j.a.a.d.c.a.a(beanDefinition);
        SavedViewModelDefinition savedViewModelDefinition = SavedViewModelDefinition.INSTANCE;
        definitions = c_2.a;
        kind = d_2.Factory;
        beanDefinition = new b(null, null, Reflection.getOrCreateKotlinClass(SavedViewModel.class));
        beanDefinition.n(savedViewModelDefinition);
        beanDefinition.o(kind);
        $receiver.a(beanDefinition, new e_2(false, false, 1, null));
        j.a.a.d.c.a.a(beanDefinition);
        SentenceViewModel2Definition sentenceViewModel2Definition = SentenceViewModel2Definition.INSTANCE;
        definitions = c_2.a;
        kind = d_2.Factory;
        beanDefinition = new b(null, null, Reflection.getOrCreateKotlinClass(SentenceViewModel2.class));
        beanDefinition.n(sentenceViewModel2Definition);
        beanDefinition.o(kind);
        $receiver.a(beanDefinition, new e_2(false, false, 1, null));
        j.a.a.d.c.a.a(beanDefinition);
        AddDialogViewModelDefinition addDialogViewModelDefinition = AddDialogViewModelDefinition.INSTANCE;
        definitions = c_2.a;
        kind = d_2.Factory;
        beanDefinition = new b(null, null, Reflection.getOrCreateKotlinClass(AddDialogViewModel.class));
        beanDefinition.n(addDialogViewModelDefinition);
        beanDefinition.o(kind);
        $receiver.a(beanDefinition, new e_2(false, false, 1, null));
        j.a.a.d.c.a.a(beanDefinition);
        // Fully qualified because the imported SentenceViewModel is the viewmodel-package class.
        // This entry is the ui.list one, built by ListSentenceViewModelDefinition.
        ListSentenceViewModelDefinition listSentenceViewModelDefinition = ListSentenceViewModelDefinition.INSTANCE;
        definitions = c_2.a;
        kind = d_2.Factory;
        beanDefinition = new b(null, null, Reflection.getOrCreateKotlinClass(com.selsarix.sentence.ui.list.SentenceViewModel.class));
        beanDefinition.n(listSentenceViewModelDefinition);
        beanDefinition.o(kind);
        $receiver.a(beanDefinition, new e_2(false, false, 1, null));
        j.a.a.d.c.a.a(beanDefinition);
        // UserLikeViewModel, CloudViewModel and ProfileViewModel all need the
        // SentenceCloudRepository entry. Removing it breaks all three, plus SentenceViewModel2.
        UserLikeViewModelDefinition userLikeViewModelDefinition = UserLikeViewModelDefinition.INSTANCE;
        definitions = c_2.a;
        kind = d_2.Factory;
        beanDefinition = new b(null, null, Reflection.getOrCreateKotlinClass(UserLikeViewModel.class));
        beanDefinition.n(userLikeViewModelDefinition);
        beanDefinition.o(kind);
        $receiver.a(beanDefinition, new e_2(false, false, 1, null));
        j.a.a.d.c.a.a(beanDefinition);
        CloudViewModelDefinition cloudViewModelDefinition = CloudViewModelDefinition.INSTANCE;
        definitions = c_2.a;
        kind = d_2.Factory;
        beanDefinition = new b(null, null, Reflection.getOrCreateKotlinClass(CloudViewModel.class));
        beanDefinition.n(cloudViewModelDefinition);
        beanDefinition.o(kind);
        $receiver.a(beanDefinition, new e_2(false, false, 1, null));
        j.a.a.d.c.a.a(beanDefinition);
        ProfileViewModelDefinition profileViewModelDefinition = ProfileViewModelDefinition.INSTANCE;
        definitions = c_2.a;
        kind = d_2.Factory;
        beanDefinition = new b(null, null, Reflection.getOrCreateKotlinClass(ProfileViewModel.class));
        beanDefinition.n(profileViewModelDefinition);
        beanDefinition.o(kind);
        $receiver.a(beanDefinition, new e_2(false, false, 1, null));
        j.a.a.d.c.a.a(beanDefinition);
        // RankViewModel and MusicDownloadViewModel need no other entry of this module.
        RankViewModelDefinition rankViewModelDefinition = RankViewModelDefinition.INSTANCE;
        definitions = c_2.a;
        kind = d_2.Factory;
        beanDefinition = new b(null, null, Reflection.getOrCreateKotlinClass(RankViewModel.class));
        beanDefinition.n(rankViewModelDefinition);
        beanDefinition.o(kind);
        $receiver.a(beanDefinition, new e_2(false, false, 1, null));
        j.a.a.d.c.a.a(beanDefinition);
        MusicDownloadViewModelDefinition musicDownloadViewModelDefinition = MusicDownloadViewModelDefinition.INSTANCE;
        definitions = c_2.a;
        kind = d_2.Factory;
        beanDefinition = new b(null, null, Reflection.getOrCreateKotlinClass(MusicDownloadViewModel.class));
        beanDefinition.n(musicDownloadViewModelDefinition);
        beanDefinition.o(kind);
        $receiver.a(beanDefinition, new e_2(false, false, 1, null));
        j.a.a.d.c.a.a(beanDefinition);
    }

    @Override
    public Object invoke(Object module) {
        configure((j.a.b.h.a) module);
        return Unit.INSTANCE;
    }
}

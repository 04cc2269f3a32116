/*
 * Masks contact details with asterisks: eleven-digit numbers led by 1, 5–15 digit numbers near the
 * keyword QQ in either case, and letter-led IDs near a second fixed keyword. The constructor
 * records the first link's span so that matches inside it stay readable. replaceAllPhoneQQWChat
 * then runs the three passes in that order, each on the previous pass's output. Masking swaps
 * characters one for one, so every index stays valid. This is why each pass can match on its
 * unchanged input, edit a separate result and compare positions with the link span measured on the
 * original text.
 */
package com.dorraria.yuyi.im.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MatcherKeyword {
    /**
     * An optional '86' with an optional '+', then 1 and ten more digits. A matched prefix is
     * masked along with the number.
     */
    public final String PHONEM = "((\\+{0,1}86){0,1})1[0-9]{10}";
    public final String HTTPM = "((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)|(www.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)";
    /**
     * Five to fifteen digits with no leading zero.
     */
    public final String QQM = "[1-9][0-9]{4,14}";
    /**
     * A letter followed by at least five letters, digits, '-' or '_'. The repeated group puts no
     * upper limit on the length.
     */
    public final String WCHAR = "[a-zA-Z]([-_a-zA-Z0-9]{5,19})+";
    String resource;
    /**
     * Both fields stay 0 when no link is found. An empty 0–0 span shields no match.
     */
    int httpStart=0;
    int httpend=0;
    public MatcherKeyword(String resource) {
        this.resource=resource;
        matcherHttp();
    }

    //记录第一个链接的范围，范围内的内容不替换
    public void matcherHttp(){
        Matcher m=Pattern.compile(HTTPM).matcher(resource);
        if(m.find(  )){
           httpend = m.end();
            httpStart=m.start();
        }
        System.out.println("httpStart="+httpStart);
        System.out.println("httpend="+httpend);
    }

    public String replaceAllPhoneQQWChat(){
        // A phone number that the first pass starred can no longer match the digit pattern of the
        // second pass.
        return replaceAllWChat(replaceAllQQ(replaceAllPhone(resource)));
    }

    /**
     * Walks keyword matches from left to right. For each keyword outside the link span, it looks
     * for an ID between the previous stop and the keyword, and another from the keyword onward. It
     * masks at most one of them, then rebuilds the result from the untouched prefix plus both
     * pieces. The loop ends at the first keyword with no usable ID on its right.
     */
    public String replaceAllWChat(String resource){
        String regex = "微信";
        Pattern pQQ = Pattern.compile(regex);
        String result=resource;
        Matcher m=pQQ.matcher(resource);
        String regexWC = WCHAR;
        Pattern pQQs = Pattern.compile(regexWC);
        Matcher m2;
        Matcher m3;

        System.out.println(resource.length( ));

        int start=0;
        // m searches the unmodified input, which works because masking never shifts an index of
        // result.
        while(m.find(start)){
            /*
             * 输出分组数，第0组(即m.group( ))是与整个正则对应的匹配，从第一组开始
             * 才是用小括号括起来的正则的分组
             */
            System.out.println("groupCount=" + m.groupCount( ));
            /*
             * group( )返回一个包含由以前匹配操作所匹配的输入子序列的字符串。
             */
            System.out.println("group=" + m.group( ));
            /*
             * 返回此匹配器找到的上一个匹配的开始索引
             */
            System.out.println("start=" + m.start( ));
            System.out.println("end=" + m.end( ));

            //在http范围之内不用替换了
            if(m.start()>=httpStart&&m.end()<=httpend){
                // Moves start past this keyword, so the next left-side slice begins after it.
                start=m.start()+m.group().length();
            }else{
                //关键字左边的文本
                String sub1= result.substring(start, m.start( ));
                // m2.find returns the first ID in the slice, not the one nearest the keyword.
                m2=pQQs.matcher(sub1);
                //从关键字开始往右的文本
                String sub2= result.substring(m.start( ));
                m3=pQQs.matcher(sub2);

                //左边是否有可替换的账号
                boolean leftFlag;
                //右边是否有可替换的账号
                boolean rightFlag=true;

                if(m2.find()){
                    // An ID directly followed by a letter, digit, '-' or '_' is not masked on that
                    // side. The check is skipped when nothing follows the match.
                    if(m2.end()<sub1.length()) {
                        char sub11Char = sub1.charAt(m2.end());
                        System.out.println("aChar=" + sub11Char);
                        if (isNumeric(sub11Char + "") || isChar(sub11Char + "") || sub11Char == '-' || sub11Char == '_') {
                            leftFlag = false;
                        }else{
                            leftFlag = true;
                        }
                    }else{
                        leftFlag = true;
                    }
                }else{
                    leftFlag = false;
                }

                boolean found=m3.find();
                // Skips right-side IDs that overlap the link span. Adding m.start() turns a
                // position in sub2 into a position in the whole text.
                while(found&&m.start()+m3.start()<httpend&&m.start()+m3.end()>httpStart){
                    found=m3.find();
                }
                if(found){
                    if(m3.end()<sub2.length()) {
                        char sub11Char = sub2.charAt(m3.end());
                        System.out.println("aChar=" + sub11Char);
                        if (isNumeric(sub11Char + "") || isChar(sub11Char + "") || sub11Char == '-' || sub11Char == '_') {
                            rightFlag = false;
                        }
                    }
                }else {
                    rightFlag = false;
                }

                int nextStart;
                if(leftFlag&&rightFlag){
                    //两边都有时只替换较长的一个
                    if(m2.group().length()>=m3.group().length()){
                        sub1=replaceStartAndEnd( sub1, m2.start(), m2.end());
                    }else{
                        sub2=replaceStartAndEnd( sub2, m3.start(), m3.end());
                    }
                    // This is the end of the right ID in whole-text indices: the keyword start
                    // plus the ID's offset and length within sub2.
                    nextStart=m.start()+m3.group().length()+m3.start();
                    System.out.println("start1="+nextStart);
                }else{
                    nextStart=start;
                }
                if(leftFlag&&!rightFlag)
                    sub1=replaceStartAndEnd( sub1, m2.start(), m2.end());
                if(rightFlag&&!leftFlag){
                    sub2=replaceStartAndEnd( sub2, m3.start(), m3.end());
                    nextStart=m.start()+m3.group().length()+m3.start();
                }

                // sub1 begins at start and sub2 at the keyword, so the prefix plus both pieces
                // rebuilds the full text at the same length.
                result=result.substring( 0,start)+sub1+sub2;

                if(!rightFlag){
                    break;
                }
                start=nextStart;
            }

            System.out.println("start=" + start);
        }
        System.out.println("result=" + result);
        return result;
    }

    /**
     * Follows the same walk as replaceAllWChat, with the keyword QQ and the 5–15 digit pattern.
     * For example, in 'QQ 123456789 ok' nothing qualifies on the left, so the right number is
     * masked to 'QQ ********* ok'. The scan resumes at 0+9+3 = 12, where no keyword remains.
     */
    public String replaceAllQQ(String resource){
        String regex = "[Qq]{2}";
        Pattern pQQ = Pattern.compile(regex);
        String result=resource;
        Matcher m=pQQ.matcher(resource);
        String regexWC = QQM;
        Pattern pQQs = Pattern.compile(regexWC);
        Matcher m2;
        Matcher m3;

        System.out.println(resource.length( ));

        int start=0;
        while(m.find(start)){
            /*
             * 输出分组数，第0组(即m.group( ))是与整个正则对应的匹配，从第一组开始
             * 才是用小括号括起来的正则的分组
             */
            System.out.println("groupCount=" + m.groupCount( ));
            /*
             * group( )返回一个包含由以前匹配操作所匹配的输入子序列的字符串。
             */
            System.out.println("group=" + m.group( ));
            /*
             * 返回此匹配器找到的上一个匹配的开始索引
             */
            System.out.println("start=" + m.start( ));
            System.out.println("end=" + m.end( ));

            //在http范围之内不用替换了
            if(m.start()>=httpStart&&m.end()<=httpend){
                start=m.start()+m.group().length();
            }else{
                //关键字左边的文本
                String sub1= result.substring(start, m.start( ));
                m2=pQQs.matcher(sub1);
                //从关键字开始往右的文本
                String sub2= result.substring(m.start( ));
                m3=pQQs.matcher(sub2);

                //左边是否有可替换的号码
                boolean leftFlag;
                //右边是否有可替换的号码
                boolean rightFlag=true;

                if(m2.find()){
                    System.out.println("m2="+m2.group());
                    if(m2.end()<sub1.length()) {
                        char sub11Char = sub1.charAt(m2.end());
                        System.out.println("aChar=" + sub11Char);
                        // A digit or '@' right after the number rejects it, so part of a longer
                        // digit run stays unmasked.
                        if (isNumeric(sub11Char + "")||(sub11Char=='@')) {
                            leftFlag = false;
                        }else{
                            leftFlag = true;
                        }
                    }else{
                        leftFlag = true;
                    }
                }else{
                    leftFlag = false;
                }

                boolean found=m3.find();
                while(found&&m.start()+m3.start()<httpend&&m.start()+m3.end()>httpStart){
                    found=m3.find();
                }
                if(found){
                    System.out.println("m3="+m3.group());
                    if(m3.end()<sub2.length()) {
                        char sub11Char = sub2.charAt(m3.end());
                        System.out.println("aChar=" + sub11Char);
                        if (isNumeric(sub11Char + "")||(sub11Char=='@')) {
                            rightFlag = false;
                        }
                    }
                }else {
                    rightFlag = false;
                }

                int nextStart;
                // In '12345 QQ 6789012' both sides qualify, and only the longer 6789012 is masked.
                if(leftFlag&&rightFlag){
                    //两边都有时只替换较长的一个
                    if(m2.group().length()>=m3.group().length()){
                        sub1=replaceStartAndEnd( sub1, m2.start(), m2.end());
                    }else{
                        sub2=replaceStartAndEnd( sub2, m3.start(), m3.end());
                    }
                    nextStart=m.start()+m3.group().length()+m3.start();
                    System.out.println("start1="+nextStart);
                }else{
                    nextStart=start;
                }
                if(leftFlag&&!rightFlag)
                    sub1=replaceStartAndEnd( sub1, m2.start(), m2.end());
                if(rightFlag&&!leftFlag){
                    sub2=replaceStartAndEnd( sub2, m3.start(), m3.end());
                    nextStart=m.start()+m3.group().length()+m3.start();
                    System.out.println("start1="+nextStart);
                }

                result=result.substring( 0,start)+sub1+sub2;
                System.out.println("result="+result);
                if(!rightFlag){
                    break;
                }
                start=nextStart;
            }

            System.out.println("start=" + start);
        }
        System.out.println("result=" + result);
        return result;
    }

    /**
     * Masks each PHONEM match not wholly inside the link span, unless a digit or '@' follows it.
     * For example, 'tel 12345678901, ok' masks indices 4 to 15.
     */
    public String replaceAllPhone(String resource){

        Pattern pPhone = Pattern.compile(PHONEM);
        String result=resource;
        Matcher m=pPhone.matcher(resource);

        System.out.println(resource.length( ));

        int start=0;
        while(m.find(start)){
            /*
             * 输出分组数，第0组(即m.group( ))是与整个正则对应的匹配，从第一组开始
             * 才是用小括号括起来的正则的分组
             */
            System.out.println("groupCount=" + m.groupCount( ));
            /*
             * group( )返回一个包含由以前匹配操作所匹配的输入子序列的字符串。
             */
            System.out.println("group=" + m.group( ));
            /*
             * 返回此匹配器找到的上一个匹配的开始索引
             */
            System.out.println("start=" + m.start( ));
            /*
             * 返回此匹配器找到的上一个匹配的结束索引
             */
            System.out.println("end=" + m.end( ));

            //在http范围之内不用替换了
            if(m.start()<httpStart||m.end()>httpend){
                // A number followed by a digit or '@' is kept. The check is skipped when nothing
                // follows.
                if (m.end( ) < result.length( )) {

                    //获取号码后面一个字符
                    char aChar = result.charAt(m.end( ));
                    System.out.println("aChar=" + aChar);

                    //后面紧跟数字或@时不替换
                    if (!isNumeric(aChar + "") && aChar != '@') {
                        result = replaceStartAndEnd(result, m.start( ), m.end( ));
                    }
                } else {
                    result = replaceStartAndEnd(result, m.start( ), m.end( ));
                }
            }
            // Resuming at the match end means a rejected 12-digit run led by 1 is not matched
            // again from its second digit.
            start=m.start()+m.group().length();
        }
        System.out.println("result=" + result);
        return result;
    }

    /**
     * Replaces [start, end) with the same number of '*', so the length never changes. Equal bounds
     * return the text unchanged, and out-of-range bounds throw StringIndexOutOfBoundsException.
     */
    String replaceStartAndEnd(String source,int start,int end){
        String result="";
        for(int i=start;i<end;i++){
            result+="*";
        }
        return source.substring(0,start)+result+source.substring(end);
    }

    /**
     * The '*' quantifier also accepts an empty string. Callers here pass a single character, so
     * this works as a digit test.
     */
    public static boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);

        return isNum.matches();
    }

    public static boolean isChar(String str){
        Pattern pattern = Pattern.compile("[a-zA-Z]*");
        Matcher isNum = pattern.matcher(str);

        return isNum.matches();
    }

}
